// Stand-in: IDE's Node.js run options.
package com.intellij.javascript.nodejs.execution

class Key<T>

class RunConfiguration : HashMap<Key<*>, Any>() {
  @Suppress("UNCHECKED_CAST")
  fun <T> getCopyableUserData(key: Key<T>) = get(key) as T?
}

class NodeTargetRunOptions(val runConfiguration: RunConfiguration?)
