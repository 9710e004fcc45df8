// Stand-in: IDE's remote credentials and path mapper.
package com.intellij.remote

interface CredentialsType<T>

class RemoteCredentialsHolder(val host: String, val port: Int, val userName: String)

class VagrantBasedCredentialsHolder(val vagrantFolder: String, val machineName: String)

data class PathMapper(val localToRemote: Map<String, String>)
