// Stand-in: IDE's Docker runtime.
package com.intellij.docker.remoteRunRuntime

import com.intellij.docker.DockerCloudConfiguration
import com.intellij.remoteServer.util.ServerRuntimeException

data class RemoteDockerRuntime(val configuration: DockerCloudConfiguration) {
  companion object {
    fun create(configuration: DockerCloudConfiguration, project: Any) =
      if (Regex("(unix|tcp)://.+").matches(configuration.apiUrl)) RemoteDockerRuntime(configuration)
      else throw ServerRuntimeException(configuration.apiUrl)
  }
}
