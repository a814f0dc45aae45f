// Stand-in for SAF log's FileBuilder: configures and builds a FilePrinter.
package com.safframework.log.printer.file

import com.safframework.log.printer.FilePrinter
import com.safframework.log.printer.file.clean.FileLastModifiedCleanStrategy
import com.safframework.log.printer.file.name.FileNameGenerator

class FileBuilder {
    private var folderPath: String? = null
    private var fileNameGenerator: FileNameGenerator? = null
    private var cleanStrategy: FileLastModifiedCleanStrategy? = null

    fun folderPath(path: String) = apply { folderPath = path }

    fun fileNameGenerator(generator: FileNameGenerator) = apply { fileNameGenerator = generator }

    fun cleanStrategy(strategy: FileLastModifiedCleanStrategy) = apply { cleanStrategy = strategy }

    fun build() = FilePrinter(
        checkNotNull(folderPath) { "folderPath is not set" },
        checkNotNull(fileNameGenerator) { "fileNameGenerator is not set" },
        cleanStrategy
    )
}
