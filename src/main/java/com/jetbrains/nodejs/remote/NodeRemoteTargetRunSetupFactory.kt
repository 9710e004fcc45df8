/*
 * Declares what every remote Node.js factory offers: the credential type it accepts, its target
 * environment type, and a method that builds a run setup from project, SDK data, run options and
 * credentials of type T. NodeRemoteTargetRunSetup bundles those inputs with the environment
 * request and an optional path mapper.
 */
package com.jetbrains.nodejs.remote

import com.intellij.execution.ExecutionException
import com.intellij.execution.target.TargetEnvironmentRequest
import com.intellij.execution.target.TargetEnvironmentType
import com.intellij.javascript.nodejs.execution.NodeTargetRunOptions
import com.intellij.javascript.nodejs.interpreter.NodeTargetRunSetup
import com.intellij.openapi.project.Project
import com.intellij.remote.CredentialsType
import com.intellij.remote.PathMapper

interface NodeRemoteTargetRunSetupFactory<T> {
  fun credentialType(): CredentialsType<T>

  @Throws(IllegalStateException::class)
  fun getTargetEnvironmentType(): TargetEnvironmentType

  /**
   * Build failures are reported as ExecutionException, the one exception main turns into a message
   * and exit status 1.
   */
  @Throws(ExecutionException::class)
  fun createTargetRunSetup(project: Project, data: NodeJSRemoteSdkAdditionalData, options: NodeTargetRunOptions,
                           credentials: T): NodeTargetRunSetup
}

class NodeRemoteTargetRunSetup(val options: NodeTargetRunOptions, val data: NodeJSRemoteSdkAdditionalData,
                               val request: TargetEnvironmentRequest, val pathMapper: PathMapper?) : NodeTargetRunSetup
