// Stand-in for Minecraft's net.minecraft.world.entity.EquipmentSlot: the equipment slots with their kind, index and name.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(EquipmentSlot.Type.HAND, 0, "mainhand"),
    OFFHAND(EquipmentSlot.Type.HAND, 1, "offhand"),
    FEET(EquipmentSlot.Type.HUMANOID_ARMOR, 0, "feet"),
    LEGS(EquipmentSlot.Type.HUMANOID_ARMOR, 1, "legs"),
    CHEST(EquipmentSlot.Type.HUMANOID_ARMOR, 2, "chest"),
    HEAD(EquipmentSlot.Type.HUMANOID_ARMOR, 3, "head"),
    BODY(EquipmentSlot.Type.ANIMAL_ARMOR, 0, "body"),
    SADDLE(EquipmentSlot.Type.SADDLE, 0, "saddle");

    private final EquipmentSlot.Type type;
    private final int index;
    private final String name;

    EquipmentSlot(EquipmentSlot.Type type, int index, String name) {
        this.type = type;
        this.index = index;
        this.name = name;
    }

    public EquipmentSlot.Type getType() {
        return this.type;
    }

    public int getIndex() {
        return this.index;
    }

    public String getName() {
        return this.name;
    }

    public enum Type {
        HAND,
        HUMANOID_ARMOR,
        ANIMAL_ARMOR,
        SADDLE;
    }
}
