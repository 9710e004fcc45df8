// Stand-in: IDE's Docker credentials and container settings.
package com.intellij.docker.remote

import com.intellij.javascript.nodejs.execution.Key
import com.intellij.remote.CredentialsType

class DockerCredentialsHolder(val accountName: String, val imageName: String)

object DockerCredentialsType : CredentialsType<DockerCredentialsHolder> { fun getInstance() = this }

class DockerContainerSettings(val runOptions: List<String>) {
  companion object { val KEY = Key<DockerContainerSettings>() }
}

object DockerCliPresentationUtil {
  fun toCliPresentationOptions(settings: DockerContainerSettings) = settings.runOptions
}
