// Does the IDE's part: adds its Docker server, calls a factory with the arguments, prints the run setup.
package example

import com.intellij.docker.*
import com.intellij.docker.remote.*
import com.intellij.execution.ExecutionException
import com.intellij.javascript.nodejs.execution.*
import com.intellij.openapi.project.Project
import com.intellij.remote.*
import com.intellij.remoteServer.configuration.*
import com.jetbrains.nodejs.remote.*
import com.jetbrains.nodejs.remote.docker.NodeDockerTargetRunSetupFactory
import kotlin.system.exitProcess

/**
 * Picks the factory by args[0]: "ssh" takes user, host, port and an optional mapping, and
 * "vagrant" takes folder, machine and an optional mapping. Any other word means Docker, with
 * server name, image and then run options.
 */
fun createRunSetup(vararg args: String): NodeRemoteTargetRunSetup {
  // Turns args[index], if present, into a one-entry local-to-remote map. Limit 2 keeps any later
  // '=' on the remote side, so "/app=/srv/app" gives /app to /srv/app. An absent argument gives an
  // empty map, and an argument without '=' throws an index error.
  fun data(index: Int) = NodeJSRemoteSdkAdditionalData(args.getOrNull(index)?.split("=", limit = 2)?.let { mapOf(it[0] to it[1]) }.orEmpty())
  return when (args[0]) {
    "ssh" -> NodeSshTargetRunSetupFactory()
      .createTargetRunSetup(Project, data(4), NodeTargetRunOptions(null), RemoteCredentialsHolder(args[2], args[3].toInt(), args[1]))
    "vagrant" -> NodeVagrantTargetRunSetupFactory()
      .createTargetRunSetup(Project, data(3), NodeTargetRunOptions(null), VagrantBasedCredentialsHolder(args[1], args[2]))
    else -> {
      // Run options start at args[3]; with none, the run options carry a null configuration.
      val configuration = RunConfiguration().takeIf { args.size > 3 }
      configuration?.set(DockerContainerSettings.KEY, DockerContainerSettings(args.drop(3)))
      NodeDockerTargetRunSetupFactory()
        .createTargetRunSetup(Project, NodeJSRemoteSdkAdditionalData(), NodeTargetRunOptions(configuration), DockerCredentialsHolder(args[1], args[2]))
    }
  } as NodeRemoteTargetRunSetup
}

fun addDockerServer(apiUrl: String) {
  // Appends without a duplicate check, so the test clears the list before each call.
  RemoteServersManager.servers += RemoteServer("Docker", DockerCloudType, DockerCloudConfiguration(apiUrl))
}

fun main(args: Array<String>) {
  addDockerServer(System.getenv("DOCKER_HOST") ?: "unix:///var/run/docker.sock")
  val setup = try {
    createRunSetup(*args)
  }
  catch (e: ExecutionException) {
    System.err.println(e.message)
    // Only ExecutionException becomes a stderr message and exit status 1.
    exitProcess(1)
  }
  println(setup.request)
  // Printed only when a mapping argument was given.
  setup.pathMapper?.let(::println)
}
