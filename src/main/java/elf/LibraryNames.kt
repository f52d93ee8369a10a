package elf

/** A malformed or truncated ELF file (SoLoader's ELF reader). */
class ElfFormatException(message: String) : RuntimeException(message)
