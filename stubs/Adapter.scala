// Stand-in for the Scala code generator: an empty object per dalf in the dars.
package com.fenrinia.transcode.codegen.scala.sbt

import java.util.zip.ZipFile
import sbt.*
import scala.collection.JavaConverters.*

object Adapter {
  def main(args: Array[String]): Unit = {
    val out = file(args(args.indexOf("--output") + 1))
    if (args.contains("--cleanup")) IO.delete(out)
    for (Array("--dar", dar) <- args.sliding(2); e <- new ZipFile(dar).entries.asScala) {
      val base = file(e.getName).base
      if (e.getName.endsWith(".dalf")) IO.write(out / s"$base.scala", s"object `$base`\n")
    }
  }
}
