// Stand-in for Minecraft 1.20.1 net.minecraft.client.Options: plain, only what legendarymod uses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.client.settings.KeyConflictContext;

public class Options {
    private static final String MOVE = "key.categories.movement", PLAY = "key.categories.gameplay";
    public final KeyMapping f_92085_ = new KeyMapping("key.forward", 87, MOVE); // W
    public final KeyMapping f_92086_ = new KeyMapping("key.left", 65, MOVE); // A
    public final KeyMapping f_92087_ = new KeyMapping("key.back", 83, MOVE); // S
    public final KeyMapping f_92088_ = new KeyMapping("key.right", 68, MOVE); // D
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", 32, MOVE); // Space
    public final KeyMapping f_92090_ = new KeyMapping("key.sneak", 340, MOVE); // Left Shift
    public final KeyMapping keyUse = new KeyMapping("key.use", KeyConflictContext.UNIVERSAL, InputConstants.Type.MOUSE, 1, PLAY);
    public final KeyMapping keyAttack = new KeyMapping("key.attack", KeyConflictContext.UNIVERSAL, InputConstants.Type.MOUSE, 0, PLAY);
    /**
     * Holds only these eight mappings, in a mutable list, where the game's options keep an array
     * of every key mapping.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyAttack, keyUse, f_92085_, f_92086_, f_92087_, f_92088_, f_92089_, f_92090_));
}
