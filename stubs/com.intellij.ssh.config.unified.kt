// Stand-in: IDE's SSH config.
package com.intellij.ssh.config.unified

data class SshConfig(val temporary: Boolean, var host: String = "", var port: Int = 22, var userName: String = "")
