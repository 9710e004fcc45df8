// Stand-in: IDE's remote-server errors.
package com.intellij.remoteServer.util

class ServerRuntimeException(message: String) : Exception(message)
