// Stand-in: IDE's Docker run request.
package com.intellij.docker.remote.run.target

import com.intellij.docker.remote.run.target.configuration.DockerTargetEnvironmentConfiguration
import com.intellij.docker.remoteRunRuntime.RemoteDockerRuntime

data class DockerRemoteRequest(val runtime: RemoteDockerRuntime, val config: DockerTargetEnvironmentConfiguration) :
  com.intellij.execution.target.TargetEnvironmentRequest
