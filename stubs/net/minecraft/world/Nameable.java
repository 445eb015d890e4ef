// Stand-in: may carry a custom name.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public interface Nameable {
    Component getCustomName();
}
