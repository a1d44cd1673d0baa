/*
 * Runs the example project's damlScalaGenerate task in a separate sbt process, then checks that
 * the output directory holds only the three expected files.
 */
package com.fenrinia.transcode.codegen.scala.sbt

import sbt.*
import scala.sys.process.Process

class ScalaCodegenPluginTest {
  def testGenerate(): Unit = {
    val example = file("src/test/example")
    val out = example / "target" / "daml"
    // A stale file planted beforehand must be gone afterwards, because the final listing allows
    // only the generated files.
    IO.touch(out / "old.scala")
    assert(Process(Seq("sbt", "damlScalaGenerate"), example).! == 0)
    assert(out.list.sorted.toSeq == Seq("a-1.0.0.scala", "b-1.0.0.scala", "dep-1.0.0.scala"))
  }
}
