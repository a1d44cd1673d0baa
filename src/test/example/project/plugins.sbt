Compile / unmanagedSourceDirectories ++= Seq(file("../../../src/main/scala"), file("../../../stubs"))
