enablePlugins(ScalaCodegenPlugin)
damlScalaSource := Seq(file("a.dar"), file("b.dar"))
damlScalaTarget := target.value / "daml"
