// Stand-in: IDE's Vagrant target.
package com.jetbrains.plugins.remotesdk.target.vagrant

import com.intellij.execution.target.*
import com.jetbrains.plugins.remotesdk.target.ssh.target.SshRemoteEnvironmentRequest
import java.io.File

data class VagrantEnvironmentConfiguration(var vagrantFolder: String = "", var machineName: String = "") {
  val guestMachinePlatform
    get() = File(vagrantFolder, "Vagrantfile").let {
      if (it.isFile && Regex("""config\.vm\.guest\s*=\s*:windows""") in it.readText()) TargetPlatform.Windows else TargetPlatform.Unix
    }
}

data class VagrantEnvironmentRequest(val config: VagrantEnvironmentConfiguration,
                                     val sshRequest: SshRemoteEnvironmentRequest) : TargetEnvironmentRequest

class VagrantTargetType : TargetEnvironmentType
