// Stand-in: IDE's execution API.
package com.intellij.execution

class ExecutionException(message: String?, cause: Throwable? = null) : Exception(message, cause)
