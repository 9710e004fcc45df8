// Stand-in: IDE's Node.js run setup.
package com.intellij.javascript.nodejs.interpreter

interface NodeTargetRunSetup
