/*
 * Supplies what SSH-based factories share: the target type is the SshTargetType instance, and
 * createTargetRunSetupWithConfig wraps a ready SshConfig into an SSH environment request and then
 * a run setup. Subclasses still have to provide credentialType and createTargetRunSetup, building
 * the SshConfig from their own credentials before calling the helper.
 */
package com.jetbrains.nodejs.remote

import com.intellij.execution.target.TargetEnvironmentType
import com.intellij.execution.target.TargetPlatform
import com.intellij.javascript.nodejs.execution.NodeTargetRunOptions
import com.intellij.openapi.project.Project
import com.intellij.remote.RemoteCredentialsHolder
import com.intellij.ssh.config.unified.SshConfig
import com.jetbrains.plugins.remotesdk.target.ssh.target.SshRemoteEnvironmentRequest
import com.jetbrains.plugins.remotesdk.target.ssh.target.SshTargetType

abstract class AbstractNodeSshTargetRunSetupFactory : NodeRemoteTargetRunSetupFactory<RemoteCredentialsHolder> {
  @Throws(IllegalStateException::class)
  override fun getTargetEnvironmentType(): SshTargetType = TargetEnvironmentType.findInstance(SshTargetType::class.java)

  protected fun createTargetRunSetupWithConfig(project: Project, data: NodeJSRemoteSdkAdditionalData, options: NodeTargetRunOptions,
                                               config: SshConfig): NodeRemoteTargetRunSetup {
    // The platform is always Unix here; nothing in the config is consulted to choose it.
    val request = SshRemoteEnvironmentRequest(project, config, TargetPlatform.Unix)
    return NodeRemoteTargetRunSetup(options, data, request, NodeRemoteInterpreterUtil.findPathMapper(project, data))
  }
}
