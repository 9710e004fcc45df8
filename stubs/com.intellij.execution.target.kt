// Stand-in: IDE's run targets, all installed.
package com.intellij.execution.target

interface TargetEnvironmentType {
  companion object {
    fun <T : TargetEnvironmentType> findInstance(type: Class<T>): T = type.getDeclaredConstructor().newInstance()
  }
}

interface TargetEnvironmentRequest

enum class TargetPlatform { Unix, Windows }
