/*
 * Builds the Node.js target run setup for interpreters inside a Vagrant machine. The Vagrant
 * folder and machine name from the credentials form a Vagrant environment configuration. An SSH
 * request built from that configuration is wrapped in a Vagrant request. That request is combined
 * with the run options, the SDK data and a path mapper found for the project.
 */
package com.jetbrains.nodejs.remote

import com.intellij.execution.target.TargetEnvironmentType
import com.intellij.javascript.nodejs.execution.NodeTargetRunOptions
import com.intellij.javascript.nodejs.interpreter.NodeTargetRunSetup
import com.intellij.openapi.project.Project
import com.intellij.remote.VagrantBasedCredentialsHolder
import com.jetbrains.plugins.remotesdk.VagrantCredentialsType
import com.jetbrains.plugins.remotesdk.target.ssh.target.SshRemoteEnvironmentRequest
import com.jetbrains.plugins.remotesdk.target.vagrant.VagrantEnvironmentConfiguration
import com.jetbrains.plugins.remotesdk.target.vagrant.VagrantEnvironmentRequest
import com.jetbrains.plugins.remotesdk.target.vagrant.VagrantTargetType

class NodeVagrantTargetRunSetupFactory : NodeRemoteTargetRunSetupFactory<VagrantBasedCredentialsHolder> {
  override fun credentialType(): VagrantCredentialsType = VagrantCredentialsType.getInstance()

  /**
   * The declared IllegalStateException covers findInstance finding no registered
   * VagrantTargetType.
   */
  @Throws(IllegalStateException::class)
  override fun getTargetEnvironmentType(): VagrantTargetType =
    TargetEnvironmentType.findInstance(VagrantTargetType::class.java)

  override fun createTargetRunSetup(project: Project,
                                    data: NodeJSRemoteSdkAdditionalData,
                                    options: NodeTargetRunOptions,
                                    credentials: VagrantBasedCredentialsHolder): NodeTargetRunSetup {
    // Only the folder and the machine name are copied, and every other configuration value keeps
    // its default.
    val config = VagrantEnvironmentConfiguration().apply {
      this.vagrantFolder = credentials.vagrantFolder
      this.machineName = credentials.machineName
    }

    // The guest platform comes from the same configuration object, and this SSH request is then
    // nested inside the Vagrant request.
    val sshRequest = SshRemoteEnvironmentRequest(project, config, config.guestMachinePlatform)
    val vagrantRequest = VagrantEnvironmentRequest(config, sshRequest)
    // Unlike the Docker factory, which passes no mapper, this factory looks one up from the
    // project and SDK data.
    val mapper = NodeRemoteInterpreterUtil.findPathMapper(project, data)

    return NodeRemoteTargetRunSetup(options, data, vagrantRequest, mapper)
  }
}
