// Stand-in: IDE's remote servers.
package com.intellij.remoteServer.configuration

class RemoteServer(val name: String, val type: Any, val configuration: Any)

object RemoteServersManager {
  val servers = mutableListOf<RemoteServer>()

  fun getInstance() = this

  fun findByName(project: Any, name: String, type: Any) = servers.find { it.name == name && it.type == type }
}
