// Stand-in: IDE's SSH target.
package com.jetbrains.plugins.remotesdk.target.ssh.target

import com.intellij.execution.target.*

data class SshRemoteEnvironmentRequest(val project: Any, val config: Any, val platform: TargetPlatform) : TargetEnvironmentRequest

class SshTargetType : TargetEnvironmentType
