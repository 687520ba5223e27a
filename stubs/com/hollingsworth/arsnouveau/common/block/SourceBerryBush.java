// Stand-in for Ars Nouveau: SourceBerryBush, the target of a mixin.
package com.hollingsworth.arsnouveau.common.block;

public class SourceBerryBush {}
