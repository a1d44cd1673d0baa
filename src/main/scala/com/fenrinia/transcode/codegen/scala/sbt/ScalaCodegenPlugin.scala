/*
 * An sbt plugin task that runs a code generator over the configured source files and returns the
 * output directory. The task builds a command line from the plugin's keys and passes it to
 * Adapter.main. The input and output globs let sbt track the sources and every file under the
 * target.
 */
package com.fenrinia.transcode.codegen.scala.sbt

import sbt.Def.{Initialize, toITask}
import sbt.*
import sbt.nio.Keys.{fileInputs, fileOutputs}
import sbt.nio.file.syntax.*

object ScalaCodegenPlugin extends AutoPlugin with sbt.SlashSyntax {

  object autoImport {
    val damlScalaSource   = settingKey[Seq[File]]("source dar")
    val damlScalaTarget   = settingKey[File]("output dir")
    val damlScalaGenerate = taskKey[File]("Generates typescript")
  }

  import autoImport.*

  override lazy val projectSettings: Seq[Def.Setting[_]] = Seq(
    damlScalaGenerate := generateTask.value,
    damlScalaGenerate / fileInputs ++= damlScalaSource.value.map(Glob(_)),
    damlScalaGenerate / fileOutputs += Glob(damlScalaTarget.value) / "**",
  )

  private def generateTask: Initialize[Task[File]] =
    Def.task {
      val out = damlScalaTarget.value

      // For sources a.dar and b.dar, this gives "generate --dar <a> --dar <b> --output <target>
      // --cleanup" with canonical paths. An empty source list gives no --dar flags.
      val args = Seq("generate") ++
        damlScalaSource.value.flatMap(f => Seq("--dar", f.getCanonicalPath)) ++
        Seq("--output", damlScalaTarget.value.getCanonicalPath) ++
        Seq("--cleanup")

      Adapter.main(args.toArray)
      out
    }
}
