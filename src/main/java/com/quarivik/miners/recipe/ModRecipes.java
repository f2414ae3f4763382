/*
 * Registers eleven recipe serializers and eleven recipe types: miner tiers 1 to 10 and the tree
 * absorber. Each pair uses the id its recipe class's Type.ID holds, so the serializer and type of
 * one recipe share an id. Each supplier returns the class's own INSTANCE singleton, so code
 * holding Type.INSTANCE, as JEIMinersPlugin does, refers to the very object in the registry.
 * Nothing is registered until register attaches both deferred registers to the mod bus, which
 * Miners does while it is constructed.
 */
package com.quarivik.miners.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers each recipe class's serializer and type under the id its Type names, in the "miners" namespace.
 */
public class ModRecipes {
    /**
     * Serializers are looked up by id, so the type named in a recipe JSON must match one of the
     * ids registered here.
     */
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "miners");
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "miners");

    /**
     * The supplier returns the existing singleton rather than a new object, so the registry holds
     * the same serializer instance the recipe class exposes.
     */
    public static final RegistryObject<RecipeSerializer<MinerTier1Recipe>> MINER_TIER_1_SERIALIZER =
            SERIALIZERS.register(MinerTier1Recipe.Type.ID, () -> MinerTier1Recipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<MinerTier2Recipe>> MINER_TIER_2_SERIALIZER =
            SERIALIZERS.register(MinerTier2Recipe.Type.ID, () -> MinerTier2Recipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<MinerTier3Recipe>> MINER_TIER_3_SERIALIZER =
            SERIALIZERS.register(MinerTier3Recipe.Type.ID, () -> MinerTier3Recipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<MinerTier4Recipe>> MINER_TIER_4_SERIALIZER =
            SERIALIZERS.register(MinerTier4Recipe.Type.ID, () -> MinerTier4Recipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<MinerTier5Recipe>> MINER_TIER_5_SERIALIZER =
            SERIALIZERS.register(MinerTier5Recipe.Type.ID, () -> MinerTier5Recipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<MinerTier6Recipe>> MINER_TIER_6_SERIALIZER =
            SERIALIZERS.register(MinerTier6Recipe.Type.ID, () -> MinerTier6Recipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<MinerTier7Recipe>> MINER_TIER_7_SERIALIZER =
            SERIALIZERS.register(MinerTier7Recipe.Type.ID, () -> MinerTier7Recipe.Serializer.INSTANCE);
    /**
     * Tiers 8 and 9 have a serializer and type here even though ModBlocks has no tier 8 or 9 block
     * and JEIMinersPlugin has no category for them. MinersTest expects all eleven ids.
     */
    public static final RegistryObject<RecipeSerializer<MinerTier8Recipe>> MINER_TIER_8_SERIALIZER =
            SERIALIZERS.register(MinerTier8Recipe.Type.ID, () -> MinerTier8Recipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<MinerTier9Recipe>> MINER_TIER_9_SERIALIZER =
            SERIALIZERS.register(MinerTier9Recipe.Type.ID, () -> MinerTier9Recipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<MinerTier10Recipe>> MINER_TIER_10_SERIALIZER =
            SERIALIZERS.register(MinerTier10Recipe.Type.ID, () -> MinerTier10Recipe.Serializer.INSTANCE);
    /**
     * The one non-miner recipe kind. Its id comes from TreeAbsorberRecipe.Type.ID like the others,
     * and MinersTest expects it to be miners:tree_absorber.
     */
    public static final RegistryObject<RecipeSerializer<TreeAbsorberRecipe>> TREE_ABSORBER_SERIALIZER =
            SERIALIZERS.register(TreeAbsorberRecipe.Type.ID, () -> TreeAbsorberRecipe.Serializer.INSTANCE);

    /**
     * Types use the same ids as the serializers above. The registered object is Type.INSTANCE,
     * which the example's printRecipes turns back into an id through RECIPE_TYPES.getKey.
     */
    public static final RegistryObject<RecipeType<MinerTier1Recipe>> MINER_TIER_1_TYPE =
            RECIPE_TYPES.register(MinerTier1Recipe.Type.ID, () -> MinerTier1Recipe.Type.INSTANCE);
    public static final RegistryObject<RecipeType<MinerTier2Recipe>> MINER_TIER_2_TYPE =
            RECIPE_TYPES.register(MinerTier2Recipe.Type.ID, () -> MinerTier2Recipe.Type.INSTANCE);
    public static final RegistryObject<RecipeType<MinerTier3Recipe>> MINER_TIER_3_TYPE =
            RECIPE_TYPES.register(MinerTier3Recipe.Type.ID, () -> MinerTier3Recipe.Type.INSTANCE);
    public static final RegistryObject<RecipeType<MinerTier4Recipe>> MINER_TIER_4_TYPE =
            RECIPE_TYPES.register(MinerTier4Recipe.Type.ID, () -> MinerTier4Recipe.Type.INSTANCE);
    public static final RegistryObject<RecipeType<MinerTier5Recipe>> MINER_TIER_5_TYPE =
            RECIPE_TYPES.register(MinerTier5Recipe.Type.ID, () -> MinerTier5Recipe.Type.INSTANCE);
    public static final RegistryObject<RecipeType<MinerTier6Recipe>> MINER_TIER_6_TYPE =
            RECIPE_TYPES.register(MinerTier6Recipe.Type.ID, () -> MinerTier6Recipe.Type.INSTANCE);
    public static final RegistryObject<RecipeType<MinerTier7Recipe>> MINER_TIER_7_TYPE =
            RECIPE_TYPES.register(MinerTier7Recipe.Type.ID, () -> MinerTier7Recipe.Type.INSTANCE);
    public static final RegistryObject<RecipeType<MinerTier8Recipe>> MINER_TIER_8_TYPE =
            RECIPE_TYPES.register(MinerTier8Recipe.Type.ID, () -> MinerTier8Recipe.Type.INSTANCE);
    public static final RegistryObject<RecipeType<MinerTier9Recipe>> MINER_TIER_9_TYPE =
            RECIPE_TYPES.register(MinerTier9Recipe.Type.ID, () -> MinerTier9Recipe.Type.INSTANCE);
    public static final RegistryObject<RecipeType<MinerTier10Recipe>> MINER_TIER_10_TYPE =
            RECIPE_TYPES.register(MinerTier10Recipe.Type.ID, () -> MinerTier10Recipe.Type.INSTANCE);
    public static final RegistryObject<RecipeType<TreeAbsorberRecipe>> TREE_ABSORBER_TYPE =
            RECIPE_TYPES.register(TreeAbsorberRecipe.Type.ID, () -> TreeAbsorberRecipe.Type.INSTANCE);

    /**
     * Both registers must be attached; without the type register, RECIPE_TYPES.getKey in the
     * example's printRecipes would find no id for these types.
     */
    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
        RECIPE_TYPES.register(eventBus);
    }
}
