package com.quarivik.miners;

import com.quarivik.miners.block.ModBlocks;
import com.quarivik.miners.block.entities.ModBlockEntities;
import com.quarivik.miners.recipe.ModRecipes;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point: Forge constructs it and it hands the mod event bus to each deferred register.
 */
@Mod("miners")
public class Miners {

    /**
     * The bus must reach every deferred register here in the constructor; a register never given
     * the bus adds nothing.
     */
    public Miners() {
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModBlocks.register(eventBus);
        ModBlockEntities.register(eventBus);
        ModRecipes.register(eventBus);
    }
}
