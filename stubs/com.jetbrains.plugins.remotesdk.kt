// Stand-in: IDE's remote SDK credential types.
package com.jetbrains.plugins.remotesdk

import com.intellij.remote.*

object SshCredentialsType : CredentialsType<RemoteCredentialsHolder> { fun getInstance() = this }

object VagrantCredentialsType : CredentialsType<VagrantBasedCredentialsHolder> { fun getInstance() = this }
