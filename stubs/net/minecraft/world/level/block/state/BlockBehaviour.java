// Stand-in (stubs/) for Minecraft 1.19.2: the base of blocks, with their properties. Not the game's code.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.Material;

public abstract class BlockBehaviour {

    protected BlockBehaviour(Properties properties) {
    }

    public static class Properties {
        private Properties() {
        }

        /**
         * Ignores material, unlike the game.
         */
        public static Properties m_60939_(Material material) {
            return new Properties();
        }
    }
}
