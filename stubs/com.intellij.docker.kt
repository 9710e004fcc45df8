// Stand-in: IDE's Docker server type.
package com.intellij.docker

data class DockerCloudConfiguration(val apiUrl: String)

object DockerCloudType { fun getInstance() = this }
