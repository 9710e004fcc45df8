// Stand-in: IDE's SSH settings form.
package com.intellij.ssh.ui.unified

import com.intellij.remote.RemoteCredentialsHolder
import com.intellij.ssh.config.unified.SshConfig

class SshUiData(val config: SshConfig) {
  fun loadFromCredentials(credentials: RemoteCredentialsHolder) = config.run {
    host = credentials.host
    port = credentials.port
    userName = credentials.userName
  }

  companion object {
    fun create(config: SshConfig, editable: Boolean) = SshUiData(config)
  }
}
