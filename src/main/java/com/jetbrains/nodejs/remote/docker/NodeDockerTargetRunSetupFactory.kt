/*
 * Builds the Node.js target run setup for interpreters inside a Docker image. The credentials name
 * a configured Docker server and an image. The server is looked up in the project and turned into
 * a Docker runtime. The runtime is paired with a target configuration that pulls the image and
 * carries docker run options taken from the run configuration's container settings.
 */
package com.jetbrains.nodejs.remote.docker

import com.intellij.docker.DockerCloudConfiguration
import com.intellij.docker.DockerCloudType
import com.intellij.docker.remote.DockerCliPresentationUtil
import com.intellij.docker.remote.DockerContainerSettings
import com.intellij.docker.remote.DockerCredentialsHolder
import com.intellij.docker.remote.DockerCredentialsType
import com.intellij.docker.remote.run.target.DockerRemoteRequest
import com.intellij.docker.remote.run.target.configuration.DockerTargetEnvironmentConfiguration
import com.intellij.docker.remote.run.target.configuration.DockerTargetType
import com.intellij.docker.remoteRunRuntime.RemoteDockerRuntime
import com.intellij.execution.ExecutionException
import com.intellij.execution.target.TargetEnvironmentType
import com.intellij.javascript.nodejs.execution.NodeTargetRunOptions
import com.intellij.javascript.nodejs.interpreter.NodeTargetRunSetup
import com.intellij.openapi.project.Project
import com.intellij.remoteServer.configuration.RemoteServersManager
import com.intellij.remoteServer.util.ServerRuntimeException
import com.jetbrains.nodejs.NodeJSBundle
import com.jetbrains.nodejs.remote.NodeJSRemoteSdkAdditionalData
import com.jetbrains.nodejs.remote.NodeRemoteTargetRunSetup
import com.jetbrains.nodejs.remote.NodeRemoteTargetRunSetupFactory

@Suppress("UnstableApiUsage")
class NodeDockerTargetRunSetupFactory : NodeRemoteTargetRunSetupFactory<DockerCredentialsHolder> {

  override fun credentialType(): DockerCredentialsType {
    return DockerCredentialsType.getInstance()
  }

  /**
   * The declared IllegalStateException covers findInstance finding no registered DockerTargetType.
   */
  @Throws(IllegalStateException::class)
  override fun getTargetEnvironmentType(): DockerTargetType {
    return TargetEnvironmentType.findInstance(DockerTargetType::class.java)
  }

  override fun createTargetRunSetup(project: Project,
                                    data: NodeJSRemoteSdkAdditionalData,
                                    options: NodeTargetRunOptions,
                                    credentials: DockerCredentialsHolder): NodeTargetRunSetup {
    val request = createDockerEnvironmentRequest(credentials, project, options)
    // No path mapper is passed here, unlike the Vagrant factory.
    return NodeRemoteTargetRunSetup(
      options,
      data,
      request,
      null
    )
  }

  @Throws(ExecutionException::class)
  private fun createDockerEnvironmentRequest(
    holder: DockerCredentialsHolder,
    project: Project,
    options: NodeTargetRunOptions
  ): DockerRemoteRequest {

    // If no Docker server has the account name from the credentials, the run stops with an
    // ExecutionException that names that account.
    val server = RemoteServersManager.getInstance().findByName(project, holder.accountName, DockerCloudType.getInstance())
                 ?: throw ExecutionException(NodeJSBundle.message("remote.docker.cannot.find.docker.server.error.message", holder.accountName))
    val dockerRuntime = try {
      // The cast throws ClassCastException if the server configuration is not a
      // DockerCloudConfiguration, and only ServerRuntimeException is rewrapped below.
      RemoteDockerRuntime.create(server.configuration as DockerCloudConfiguration, project)
    }
    catch (e: ServerRuntimeException) {
      throw ExecutionException(NodeJSBundle.message("remote.docker.cannot.create.docker.runtime"), e)
    }

    val config = DockerTargetEnvironmentConfiguration()
    config.values.dockerServerName = holder.accountName
    // The image is always pulled by the tag stored in the credentials, never built.
    config.values.buildNotPull = false
    config.values.pullImageConfig.tagToPull = holder.imageName

    // The settings come from the run configuration's copyable user data. If either the run
    // configuration or the settings are absent, the default run CLI options stay unchanged.
    val cliOptions = getCliOptions(options.runConfiguration?.getCopyableUserData(DockerContainerSettings.KEY))
    if (cliOptions != null) {
      config.values.containerConfig.runCliOptions = cliOptions
    }
    return DockerRemoteRequest(dockerRuntime, config)
  }

  private fun getCliOptions(settings: DockerContainerSettings?): String? {
    if (settings == null) {
      return null
    }
    val withoutEntryPoint = DockerCliPresentationUtil.toCliPresentationOptions(settings).toMutableList()
    // Only the first element equal to "--entrypoint" is removed.
    withoutEntryPoint.remove("--entrypoint")
    // "--rm" is appended unless already present, so it is not added twice.
    if (!withoutEntryPoint.contains(DEFAULT_CLI_OPTION)) {
      withoutEntryPoint.add(DEFAULT_CLI_OPTION)
    }
    // Example: options ["-p", "8080:80"] become "-p 8080:80 --rm".
    return withoutEntryPoint.joinToString(" ")
  }

  companion object {
    private const val DEFAULT_CLI_OPTION = "--rm"
  }
}
