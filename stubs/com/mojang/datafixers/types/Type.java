// Stand-in for DataFixerUpper's Type: only named (block entity types are built with a null data-fixer type).
package com.mojang.datafixers.types;

public abstract class Type<A> {}
