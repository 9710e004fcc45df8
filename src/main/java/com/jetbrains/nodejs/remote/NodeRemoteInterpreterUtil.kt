/*
 * Holds a run's local-to-remote path mappings and turns them into a PathMapper, or into null when
 * there are none.
 */
package com.jetbrains.nodejs.remote

import com.intellij.openapi.project.Project
import com.intellij.remote.PathMapper

class NodeJSRemoteSdkAdditionalData(val pathMappings: Map<String, String> = emptyMap())

object NodeRemoteInterpreterUtil {
  fun findPathMapper(project: Project, data: NodeJSRemoteSdkAdditionalData): PathMapper? =
    if (data.pathMappings.isEmpty()) null else PathMapper(data.pathMappings)
}
