// Stand-in game for Minecraft 1.20.1 with Forge 47: loads the mod as Forge does and turns typed lines into game events.
package standin;

import com.sytadex.fyrosfootworks.mixin.SourceberryBushMixin;
import com.sytadex.fyrosfootworks.mixin.SweetberryBushMixin;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.lwjgl.glfw.GLFW;

public class Game {
    static final String LINES = """
            Lines: boots ID LEVEL ... | barefoot | elytra | move F ground|air|glide|water | look X Y Z | key | tick N
                   trample | hurt cactus|fall AMOUNT | bush sweet|source AGE DX | table boots|elytra""";
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
    public static Level serverLevel, clientLevel;
    public static ServerPlayer serverPlayer;
    public static LocalPlayer clientPlayer;

    public static synchronized void load() throws Exception {
        if (serverPlayer != null) return;
        Path root = Path.of(Game.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Game.class.getClassLoader()));
            }
        }
        for (Class<?> type : classes) if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        modBus.post(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
        // Both players hold this one inventory, so armor set on the server player is worn by the
        // client player at once; in Minecraft each side has its own, synced by packets.
        Inventory inventory = new Inventory();
        serverLevel = new Level(false);
        clientLevel = new Level(true);
        clientPlayer = new LocalPlayer(clientLevel, inventory);
        Minecraft.m_91087_().f_91073_ = clientLevel;
        Minecraft.m_91087_().f_91074_ = clientPlayer;
        serverPlayer = new ServerPlayer(serverLevel, inventory);
    }

    public static void main(String[] args) throws Exception {
        load();
        System.out.println("Enchantments: " + ForgeRegistries.ENCHANTMENTS.getKeys());
        for (KeyMapping key : KEY_MAPPINGS) System.out.println("Key " + key.name + " on " + (char) key.keyCode + " in " + key.category);
        System.out.println(LINES);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println(handle(line));
            System.out.println(state());
        }
    }

    public static String handle(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            return switch (w[0]) {
                case "boots" -> boots(w);
                case "barefoot" -> { serverPlayer.m_150109_().armor[0] = ItemStack.f_41583_; yield "Boots off"; }
                case "elytra" -> { serverPlayer.m_150109_().armor[2] = new ItemStack(Items.f_42741_); yield "Elytra on"; }
                case "move" -> {
                    if (!List.of("ground", "air", "glide", "water").contains(w[2])) yield LINES;
                    for (Player player : List.of(clientPlayer, serverPlayer)) {
                        player.f_20902_ = Float.parseFloat(w[1]);
                        player.onGround = w[2].equals("ground");
                        player.fallFlying = w[2].equals("glide");
                        player.underWater = w[2].equals("water");
                    }
                    yield "Moving " + w[1] + " in " + w[2];
                }
                case "look" -> {
                    Vec3 look = new Vec3(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
                    clientPlayer.look = serverPlayer.look = look;
                    yield "Looking along " + look;
                }
                case "key" -> {
                    for (KeyMapping key : KEY_MAPPINGS) if (key.keyCode == GLFW.GLFW_KEY_R) key.clickCount++;
                    MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
                    yield "Pressed R";
                }
                case "tick" -> {
                    // Each tick posts one ClientTickEvent per phase, in declaration order; unlike
                    // the game with its integrated server, no ServerTickEvent or PlayerTickEvent
                    // is posted.
                    for (int i = Integer.parseInt(w[1]); i > 0; i--)
                        for (TickEvent.Phase phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
                    yield "Ticked " + w[1];
                }
                // The event carries only the server player here; Forge's also gives the level,
                // position, block state and fall distance.
                case "trample" -> MinecraftForge.EVENT_BUS.post(new BlockEvent.FarmlandTrampleEvent(serverPlayer))
                        ? "The farmland was not trampled" : "The farmland was trampled";
                case "hurt" -> {
                    DamageSource source = w[1].equals("cactus") ? serverLevel.m_269111_().m_269325_()
                            : w[1].equals("fall") ? new DamageSource("fall") : null;
                    if (source == null) yield LINES;
                    yield serverPlayer.m_6469_(source, Float.parseFloat(w[2])) ? "Hit by " + w[1] : "The hit by " + w[1] + " was cancelled";
                }
                case "bush" -> bush(w);
                case "table" -> table(w[1]);
                default -> LINES;
            };
        } catch (RuntimeException e) {
            return LINES;
        }
    }

    static String boots(String[] w) {
        Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
        for (int i = 1; i < w.length; i += 2) {
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("fyrosfootworks", w[i]));
            int level = Integer.parseInt(w[i + 1]);
            if (enchantment == null) return "Refused: no enchantment fyrosfootworks:" + w[i];
            if (level > enchantment.m_6586_()) return "Refused: " + w[i] + " goes up to level " + enchantment.m_6586_();
            for (Enchantment other : enchantments.keySet())
                if (!other.m_44695_(enchantment)) return "Refused: " + w[i] + " is incompatible with " + id(other);
            enchantments.put(enchantment, level);
        }
        ItemStack boots = new ItemStack(new ArmorItem(EquipmentSlot.FEET));
        EnchantmentHelper.m_44865_(enchantments, boots);
        serverPlayer.m_150109_().armor[0] = boots;
        return "Boots on";
    }

    static String bush(String[] w) {
        BlockState state = new BlockState(Map.of(BlockStateProperties.f_61407_, Integer.parseInt(w[2])));
        serverPlayer.f_19790_ = serverPlayer.x;
        serverPlayer.f_19792_ = serverPlayer.z;
        serverPlayer.x += Double.parseDouble(w[3]);
        BlockPos pos = new BlockPos(0, 0, 0);
        // The mixin class is built and called directly; in the game, Mixin merges it into the bush
        // block and the method is never called on a mixin object.
        if (w[1].equals("sweet")) new SweetberryBushMixin().m_7892_(state, serverLevel, pos, serverPlayer);
        else if (w[1].equals("source")) new SourceberryBushMixin().m_7892_(state, serverLevel, pos, serverPlayer);
        else return LINES;
        return "Stood in a " + w[1] + " berry bush of age " + w[2];
    }

    static String table(String item) {
        ItemStack stack = item.equals("boots") ? new ItemStack(new ArmorItem(EquipmentSlot.FEET))
                : item.equals("elytra") ? new ItemStack(Items.f_42741_) : null;
        if (stack == null) return LINES;
        StringBuilder out = new StringBuilder("The table offers for " + item + ":");
        for (ResourceLocation id : ForgeRegistries.ENCHANTMENTS.getKeys()) {
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(id);
            if (!id.namespace().equals("fyrosfootworks") || !enchantment.canApplyAtEnchantingTable(stack)) continue;
            out.append("\n  ").append(id).append(' ').append(enchantment.m_44699_()).append(", max level ").append(enchantment.m_6586_()).append(", costs");
            for (int level = 1; level <= enchantment.m_6586_(); level++)
                out.append(' ').append(level).append(": ").append(enchantment.m_6183_(level)).append('-').append(enchantment.m_6175_(level));
        }
        return out.toString().endsWith(":") ? out + " nothing" : out.toString();
    }

    static String id(Enchantment enchantment) {
        return ForgeRegistries.ENCHANTMENTS.getKeys().stream()
                .filter(id -> ForgeRegistries.ENCHANTMENTS.getValue(id) == enchantment).findFirst().map(Object::toString).orElse("?");
    }

    public static String state() {
        Vec3 motion = clientPlayer.m_20184_();
        String out = String.format("  health %.1f | motion (%.2f, %.2f, %.2f) | fall distance %.1f | slowed %s%n  sounds: client %s, server %s | particles: client %s, server %s%n  boots: %s",
                serverPlayer.m_21223_(), motion.x(), motion.y(), motion.z(), clientPlayer.f_19789_,
                serverPlayer.stuckSpeedMultiplier == null ? "no" : serverPlayer.stuckSpeedMultiplier,
                sounds(clientPlayer), sounds(serverPlayer), particles(clientLevel), particles(serverLevel),
                serverPlayer.m_150109_().m_36052_(0) == ItemStack.f_41583_ ? "none" : serverPlayer.m_150109_().m_36052_(0).getAllEnchantments().entrySet().stream()
                        .map(e -> id(e.getKey()) + " " + e.getValue()).toList());
        for (Player player : List.of(clientPlayer, serverPlayer)) {
            player.sounds.clear();
            player.stuckSpeedMultiplier = null;
        }
        clientLevel.particles.clear();
        serverLevel.particles.clear();
        return out;
    }

    static List<String> sounds(Entity entity) { return entity.sounds.stream().map(s -> s.m_11660_().toString()).toList(); }

    static Map<String, Long> particles(Level level) {
        return level.particles.stream().collect(Collectors.groupingBy(ParticleOptions::name, TreeMap::new, Collectors.counting()));
    }
}
