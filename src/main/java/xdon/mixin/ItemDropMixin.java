/*
 * Mixin on class_1657 that declares no fields, methods or injections.
 */
package xdon.mixin;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1657.class)
public class ItemDropMixin {
}
