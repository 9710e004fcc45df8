// Stand-in: IDE's open project.
package com.intellij.openapi.project

/**
 * In this stub, one shared object stands for every project, whereas IntelliJ's Project is an
 * interface with one instance per open project.
 */
data object Project
