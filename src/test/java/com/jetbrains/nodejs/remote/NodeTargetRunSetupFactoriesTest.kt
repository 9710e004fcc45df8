/*
 * Calls createRunSetup end to end for SSH, Vagrant and Docker, then compares the requests, path
 * mappings and Docker values with expected objects. The comparisons rely on the data-class
 * equality of those types. Before each call, the Docker cases clear the shared server list and
 * register a single server named Docker, so no test depends on the servers another test left
 * behind.
 */
package com.jetbrains.nodejs.remote

import com.intellij.docker.remote.run.target.DockerRemoteRequest
import com.intellij.docker.remote.run.target.configuration.*
import com.intellij.execution.ExecutionException
import com.intellij.execution.target.TargetPlatform.*
import com.intellij.openapi.project.Project
import com.intellij.remoteServer.configuration.RemoteServersManager
import com.intellij.ssh.config.unified.SshConfig
import com.jetbrains.plugins.remotesdk.target.ssh.target.SshRemoteEnvironmentRequest
import com.jetbrains.plugins.remotesdk.target.vagrant.*
import example.addDockerServer
import example.createRunSetup
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir
import java.io.File

class NodeTargetRunSetupFactoriesTest {
  @Test
  fun sshRequestHoldsCredentials() {
    // The arguments are user, host, port and mapping, so the expected SshConfig has host
    // build.test, port 2222 and user deploy.
    val setup = createRunSetup("ssh", "deploy", "build.test", "2222", "/app=/srv/app")
    assertEquals(SshRemoteEnvironmentRequest(Project, SshConfig(true, "build.test", 2222, "deploy"), Unix), setup.request)
    assertEquals(mapOf("/app" to "/srv/app"), setup.pathMapper?.localToRemote)
    // With no fifth argument the mapping map is empty, so no mapper is made.
    assertNull(createRunSetup("ssh", "deploy", "build.test", "2222").pathMapper)
  }

  @Test
  fun vagrantRequestReachesGuestOnItsPlatform(@TempDir folder: File) {
    // The expected request uses Windows because this Vagrantfile declares a Windows guest, which
    // guestMachinePlatform detects.
    folder.resolve("Vagrantfile").writeText("config.vm.guest = :windows")
    val setup = createRunSetup("vagrant", "$folder", "web", "$folder=/vagrant")
    val config = VagrantEnvironmentConfiguration("$folder", "web")
    assertEquals(VagrantEnvironmentRequest(config, SshRemoteEnvironmentRequest(Project, config, Windows)), setup.request)
    assertEquals(mapOf("$folder" to "/vagrant"), setup.pathMapper?.localToRemote)
  }

  /**
   * The image is always node:20. Only the Docker values are returned, and the cast fails if the
   * request is not a DockerRemoteRequest.
   */
  private fun docker(server: String, vararg runOptions: String, apiUrl: String = "tcp://localhost:2375"): DockerValues {
    RemoteServersManager.servers.clear()
    addDockerServer(apiUrl)
    return (createRunSetup("docker", server, "node:20", *runOptions).request as DockerRemoteRequest).config.values
  }

  @Test
  fun dockerRequestPullsImageWithContainerOptions() {
    val values = DockerValues("Docker", false, PullImageConfig("node:20"), ContainerConfig("-p 80:80 --rm"))
    // The options "-p", "80:80", "--entrypoint" are expected to come out as "-p 80:80 --rm".
    assertEquals(values, docker("Docker", "-p", "80:80", "--entrypoint"))
    assertEquals(ContainerConfig(), docker("Docker").containerConfig)
  }

  @Test
  fun dockerFailuresEndInExecutionException() {
    assertEquals("Cannot find Docker server Nope", assertThrows<ExecutionException> { docker("Nope") }.message)
    assertEquals("Cannot create Docker runtime", assertThrows<ExecutionException> { docker("Docker", apiUrl = "http://localhost") }.message)
  }
}
