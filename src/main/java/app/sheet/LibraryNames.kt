package app.sheet

/** The toast host under the name LogCallback kind 16 imports. */
typealias SheetHost = sheet.SheetHost
