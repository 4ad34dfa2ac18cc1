/*
 * Checks the mod's hooks into item use, eating, equipping, status effects, ingredients, player
 * movement and mob targeting, and each test builds its own TestGame with the pack files it needs.
 * Per-entity settings such as eat_whitelist and equipment_modifiers are written into the entity's
 * custom NBT, which the data helper reaches through the two accessor interfaces. The tests then
 * call vanilla-named methods directly and check the motion, slots, attributes or NBT those calls
 * leave behind.
 */
package ember.qualitycommands;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import ember.qualitycommands.util.EntityAccessor;
import ember.qualitycommands.util.NbtComponentAccessor;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ItemsAndEntitiesTest {
    static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    /**
     * Casts the entity to EntityAccessor and its custom data to NbtComponentAccessor to get the
     * CompoundTag; the tests write settings into this tag and expect the mod to read them from it.
     */
    static CompoundTag data(Entity entity) {
        return ((NbtComponentAccessor) ((EntityAccessor) entity).getCustomData()).getNbt();
    }

    /**
     * A fresh stack is put in the main hand first because use reads the held stack from the hand.
     */
    static void use(Item item, Player player) {
        player.setItemInHand(HAND, new ItemStack(item));
        item.use(player.level(), player, HAND);
    }

    @Test
    void useCommandRunsAsUserAtItsPositionOnServerOnly() {
        TestGame g = new TestGame();
        // Every item built from p gets a command whose relative coordinates resolve at the user's
        // position, so at 1,2,3 it adds 1,3,3 to the motion.
        Item.Properties p = new Item.Properties().component(ModComponents.USE_COMMAND_COMPONENT, "accelerate @s ~ ~1 ~");
        // The overridden use never calls Item.use and only shoots on a ServerLevel, so the bow's
        // share of the motion has to come through the shoot path.
        Item bow = new ProjectileWeaponItem(p) {
            @Override
            public InteractionResult use(Level level, Player player, InteractionHand hand) {
                if (level instanceof ServerLevel server) shoot(server, player, hand, player.getItemInHand(hand), List.of(), 1, 0, false, null);
                return InteractionResult.CONSUME;
            }
        };
        // A player in a ClientLevel, whose item uses must leave its motion at zero.
        Player client = new Player(new ClientLevel(), "C");
        g.player.setPos(1, 2, 3);
        for (Item item : List.of(new BoatItem(p), new BucketItem(p), new BundleItem(p), new EggItem(p), new EmptyMapItem(p),
                new EnderEyeItem(p), new EnderpearlItem(p), new ExperienceBottleItem(p), new FireworkRocketItem(p), new FishingRodItem(p),
                new BottleItem(p), new InstrumentItem(p), new KnowledgeBookItem(p), new SnowballItem(p), new SpawnEggItem(p),
                new SpyglassItem(p), new TridentItem(p), new WindChargeItem(p), new WritableBookItem(p), new WrittenBookItem(p),
                bow, new SnowballItem(new Item.Properties()))) {
            use(item, g.player);
            use(item, client);
        }
        // Twenty listed items plus the bow carry the component and the last snowball has none, so
        // 21 × (1,3,3) gives (21,63,63).
        assertEquals(new Vec3(21, 63, 63), g.player.getDeltaMovement());
        assertEquals(Vec3.ZERO, client.getDeltaMovement());
    }

    @Test
    void eatWhitelistRefusesItemsOutsideItsTags() {
        // Two item tags are written: edible holds dirt and also holds barrier.
        TestGame g = new TestGame("data/minecraft/tags/item/edible.json", "{\"values\":[\"minecraft:dirt\"]}", "data/minecraft/tags/item/also.json", "{\"values\":[\"minecraft:barrier\"]}");
        Consumable food = new Consumable();
        // With no eat_whitelist entry the barrier can be eaten.
        assertTrue(food.canConsume(g.player, new ItemStack(Items.BARRIER)));
        // The value names a tag path; barrier is refused because edible does not contain it.
        data(g.player).putString("eat_whitelist", "edible");
        assertTrue(food.canConsume(g.player, new ItemStack(Items.DIRT)));
        assertFalse(food.canConsume(g.player, new ItemStack(Items.BARRIER)));
        // A comma-separated list of tags is accepted, and dirt still passes through edible.
        data(g.player).putString("eat_whitelist", "also,edible");
        assertTrue(food.canConsume(g.player, new ItemStack(Items.DIRT)));
        // Setting the whitelist to an empty string is expected to allow barrier again.
        data(g.player).putString("eat_whitelist", "");
        assertTrue(food.canConsume(g.player, new ItemStack(Items.BARRIER)));
    }

    /**
     * Builds a barrier stack with the given armor and toughness as add_value modifiers and
     * sharpness at the given level; the holder is made standalone with a null owner, so only its
     * key is set.
     */
    static ItemStack armor(double armor, double toughness, int sharpness) {
        ItemStack stack = new ItemStack(Items.BARRIER);
        stack.set(DataComponents.ATTRIBUTE_MODIFIERS, new ItemAttributeModifiers(List.of(
                new ItemAttributeModifiers.Entry(Attributes.ARMOR, new AttributeModifier(Identifier.parse("t:a"), armor, AttributeModifier.Operation.ADD_VALUE)),
                new ItemAttributeModifiers.Entry(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(Identifier.parse("t:b"), toughness, AttributeModifier.Operation.ADD_VALUE)))));
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        enchantments.set(Holder.Reference.createStandAlone(null, ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse("sharpness"))), sharpness);
        stack.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
        return stack;
    }

    @Test
    void equipmentModifiersLimitWhatIsEquipped() {
        // For the head slot, armor must lie between 2 and 5, toughness may be at most 1 and
        // sharpness at most level 1.
        TestGame g = new TestGame("data/t/qualitycommands/equipment_modifier/lim.json",
                "{\"head\":{\"min\":2,\"max\":5,\"max_toughness\":1,\"enchantment_limits\":{\"minecraft:sharpness\":1}}}");
        data(g.player).putString("equipment_modifiers", "t:lim");
        Equippable head = new Equippable(EquipmentSlot.HEAD);
        // Armor 1 is under min, toughness 2 is over max_toughness and sharpness 2 is over its
        // limit; each leaves the head slot empty.
        for (ItemStack refused : List.of(armor(1, 0, 1), armor(3, 2, 1), armor(3, 0, 2))) {
            head.swapWithEquipmentSlot(refused, g.player);
            assertTrue(g.player.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
        }
        // Armor 3, toughness 1 and sharpness 1 meet every bound; a copy is swapped in so the
        // original can be compared with what ends up in the slot.
        ItemStack fits = armor(3, 1, 1);
        head.swapWithEquipmentSlot(fits.copy(), g.player);
        assertTrue(ItemStack.isSameItemSameComponents(fits, g.player.getItemBySlot(EquipmentSlot.HEAD)));
    }

    @Test
    void customEffectRunsItsFunctionsAndAddsModifiers() {
        // fx names a function for ticks, apply, damage and removal and adds 2 armor; none has only
        // a removal command, aimed at a function that does not exist.
        TestGame g = new TestGame(
                "data/t/qualitycommands/status_effect/fx.json", "{\"category\":\"harmful\",\"color\":1,\"tickCommand\":\"t:tick\",\"applyCommand\":\"t:apply\","
                        + "\"damageEntityCommand\":\"t:hurt\",\"removeEntityCommand\":\"t:gone\",\"attributeModifiers\":{\"minecraft:armor\":{\"id\":\"t:fx\",\"base_value\":2,\"operation\":\"add_value\"}}}",
                "data/t/qualitycommands/status_effect/none.json", "{\"category\":\"neutral\",\"color\":0,\"removeEntityCommand\":\"t:missing\"}",
                "data/t/function/tick.mcfunction", "accelerate @e[tag=effect_target,limit=1] 1.0 0 0.0",
                "data/t/function/apply.mcfunction", "accelerate @s 0.0 1 0.0",
                "data/t/function/hurt.mcfunction", "accelerate @e[tag=attacker,limit=1] 0.0 0 1.0",
                "data/t/function/gone.mcfunction", "accelerate @s[tag=removed_because_killed] 0.0 5 0.0");
        // A second player serves as the attacker that the hurt function finds by its attacker tag.
        Player attacker = new Player(g.level, "A");
        g.level.addFreshEntity(attacker);
        // Each effect lasts 100 ticks, gets two player ticks and is followed by a 3-point mob
        // attack from the attacker.
        for (String id : List.of("t:none", "t:fx")) {
            g.player.addEffect(new MobEffectInstance(ModRegistries.customEffectRegistry.get(Identifier.parse(id)).get(), 100));
            g.player.tick();
            g.player.tick();
            g.player.hurtServer(g.level, g.player.damageSources().mobAttack(attacker), 3);
        }
        // Removing with KILLED is expected to run gone, whose selector only matches while the
        // removed_because_killed tag is on the player.
        g.player.remove(Entity.RemovalReason.KILLED);
        // X is 2 from two tick runs under fx, Y is 1 from apply plus 5 from gone, and the attacker
        // gets 0,0,1 from the one hurt run under fx.
        assertEquals(new Vec3(2, 6, 0), g.player.getDeltaMovement());
        assertEquals(new Vec3(0, 0, 1), attacker.getDeltaMovement());
        // The 2 armor comes from the fx modifier.
        assertEquals(2, g.player.getAttributeValue(Attributes.ARMOR));
        // The last damage's type id and amount are kept in the player's custom NBT.
        assertEquals("minecraft:mob_attack", data(g.player).getString("last_damage_type").get());
        assertEquals(3, data(g.player).getFloat("last_damage_amount").get());
        // The tags effect_target, attacker and removed_because_killed must all be gone once the
        // functions have run.
        assertTrue(g.player.entityTags().isEmpty() && attacker.entityTags().isEmpty());
    }

    @Test
    void ingredientOfItemModelsMatchesAndDisplaysByModel() {
        // t:ruby and t:gem are not registered items, so this list is expected to match stacks by
        // their item_model instead.
        Ingredient models = Ingredient.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("[\"t:ruby\",\"t:gem\"]")).getOrThrow(IllegalStateException::new);
        Ingredient dirt = Ingredient.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("\"minecraft:dirt\"")).getOrThrow(IllegalStateException::new);
        // A barrier whose item_model is t:ruby matches, while plain dirt does not.
        ItemStack ruby = new ItemStack(Items.BARRIER);
        ruby.set(DataComponents.ITEM_MODEL, Identifier.parse("t:ruby"));
        assertTrue(models.test(ruby));
        assertFalse(models.test(new ItemStack(Items.DIRT)));
        // The display is a composite with one stack per model, each carrying that id as
        // item_model, so index 1 holds t:gem.
        List<SlotDisplay> shown = ((SlotDisplay.Composite) models.display()).contents();
        assertEquals(Identifier.parse("t:gem"), ((SlotDisplay.ItemStackSlotDisplay) shown.get(1)).stack().components().get(DataComponents.ITEM_MODEL).get());
        assertEquals(2, shown.size());
        // A plain item id still matches by item and ignores the model.
        assertTrue(dirt.test(new ItemStack(Items.DIRT)) && !dirt.test(ruby));
    }

    @Test
    void horizontalMovesClampAtMaxWorldSize() {
        TestGame g = new TestGame();
        // X at 5.0E7 is kept while Z at -7.0E7 is clamped to -6.0E7, so the bound here is 6.0E7.
        new ServerGamePacketListenerImpl(g.server, g.player).handleMovePlayer(5.0E7, 0, -7.0E7);
        assertEquals(new Vec3(5.0E7, 0, -6.0E7), g.player.position());
        // Packing a BlockPos into a long and back must keep coordinates this far out.
        BlockPos far = new BlockPos(50000000, 0, -60000000);
        assertEquals(far, BlockPos.of(far.asLong()));
    }

    @Test
    void targetSearchCountsIndexOverrideAndFindsTheNearest() {
        TestGame g = new TestGame();
        // A one-element array lets the anonymous subclass store a value that the test reads
        // afterwards.
        int[] during = {0};
        Player far = new Player(g.level, "Far") {
            @Override
            public Vec3 position() {
                // Records indexOverrideActive at the moment the target search reads this player's
                // position.
                during[0] = QualityCommands.indexOverrideActive;
                return super.position();
            }
        };
        far.setPos(9, 0, 0);
        g.level.addFreshEntity(far);
        Mob mob = new Mob(new EntityType<>("entity.minecraft.zombie"), g.level) {};
        g.level.addFreshEntity(mob);
        // canUse runs the nearest-target search and start sets the found player as the mob's
        // target.
        NearestAttackableTargetGoal<Player> goal = new NearestAttackableTargetGoal<>(mob, Player.class);
        assertTrue(goal.canUse());
        goal.start();
        assertSame(g.player, mob.getTarget());
        // The flag was 1 during the search and is back to 0 once it ends.
        assertEquals(1, during[0]);
        assertEquals(0, QualityCommands.indexOverrideActive);
        // The level lists players in the order they were added: Dev first, then Far.
        assertEquals(List.of(g.player, far), List.copyOf(g.level.getEntitiesOfClass(Player.class)));
    }
}
