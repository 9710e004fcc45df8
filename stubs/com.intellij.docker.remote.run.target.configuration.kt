// Stand-in: IDE's Docker target configuration.
package com.intellij.docker.remote.run.target.configuration

data class PullImageConfig(var tagToPull: String? = null)

data class ContainerConfig(var runCliOptions: String = "")

data class DockerValues(var dockerServerName: String? = null, var buildNotPull: Boolean = true,
                        val pullImageConfig: PullImageConfig = PullImageConfig(), val containerConfig: ContainerConfig = ContainerConfig())

data class DockerTargetEnvironmentConfiguration(val values: DockerValues = DockerValues())

class DockerTargetType : com.intellij.execution.target.TargetEnvironmentType
