// Plain stand-in for the game's player: a name, an offline UUID, a tick count, a 27-slot ender chest, a 36-slot
// inventory and the stacks it dropped.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.ItemStack;

public class Player {
    public int f_19797_;
    public final List<ItemStack> dropped = new ArrayList<>();
    private final String name;
    private final UUID id;
    private final PlayerEnderChestContainer enderChest = new PlayerEnderChestContainer();
    private final Inventory inventory = new Inventory();

    public Player(String name) {
        this.name = name;
        this.id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public Component getName() { return Component.literal(name); }

    public UUID getUUID() { return m_20148_(); }

    public UUID m_20148_() { return id; }

    public PlayerEnderChestContainer getEnderChestInventory() { return m_36327_(); }

    public PlayerEnderChestContainer m_36327_() { return enderChest; }

    public Inventory getInventory() { return m_150109_(); }

    public Inventory m_150109_() { return inventory; }

    public void drop(ItemStack stack, boolean includeThrowerName) { m_36176_(stack, includeThrowerName); }

    /**
     * Only records the stack here; the game creates an item entity from it instead.
     */
    public void m_36176_(ItemStack stack, boolean includeThrowerName) { dropped.add(stack); }

    public void m_5661_(Component message, boolean actionBar) { System.out.println("[" + name + "] " + message.getString()); }
}
