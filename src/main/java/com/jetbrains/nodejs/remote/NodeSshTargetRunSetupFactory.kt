/*
 * Builds the Node.js target run setup for SSH remote interpreters. It turns the stored remote
 * credentials into an SSH configuration and passes that configuration to the base class builder.
 */
package com.jetbrains.nodejs.remote

import com.intellij.execution.ExecutionException
import com.intellij.javascript.nodejs.execution.NodeTargetRunOptions
import com.intellij.javascript.nodejs.interpreter.NodeTargetRunSetup
import com.intellij.openapi.project.Project
import com.intellij.remote.RemoteCredentialsHolder
import com.intellij.ssh.config.unified.SshConfig
import com.intellij.ssh.ui.unified.SshUiData
import com.jetbrains.plugins.remotesdk.SshCredentialsType

class NodeSshTargetRunSetupFactory : AbstractNodeSshTargetRunSetupFactory() {
  override fun credentialType(): SshCredentialsType = SshCredentialsType.getInstance()

  @Throws(ExecutionException::class)
  override fun createTargetRunSetup(project: Project,
                                    data: NodeJSRemoteSdkAdditionalData,
                                    options: NodeTargetRunOptions,
                                    credentials: RemoteCredentialsHolder): NodeTargetRunSetup {
    // A new SshConfig is created on each call, so no SSH state carries over between runs.
    val sshUiData = SshUiData.create(SshConfig(true), false)
    sshUiData.loadFromCredentials(credentials)
    // Only the filled SSH config is passed on, not the credentials holder itself.
    return createTargetRunSetupWithConfig(project, data, options, sshUiData.config)
  }
}
