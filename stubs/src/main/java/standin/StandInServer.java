/* Stand-in for a Minecraft server: it loads a plug-in jar as a Bukkit server does, then runs the lines typed on standard input:
 * "join NAME X Y Z [PERMISSION ...]" puts a player there, "NAME COMMAND [ARG ...]" runs a command as that player,
 * "console COMMAND [ARG ...]" as the server console. Each message sent is printed as "NAME: TEXT". */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer
{
	private final Map<String, PluginCommand> commands = new HashMap<>();

	private final PrintStream out;

	private final CommandSender console;

	@SuppressWarnings("unchecked")
	public StandInServer(File plugin, File dataFolder, PrintStream out) throws Exception
	{
		this.out = out;
		console = new Sender("console", Set.of());
		Bukkit.ONLINE.clear();
		URLClassLoader loader = new URLClassLoader(new URL[] { plugin.toURI().toURL() }, StandInServer.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = Objects.requireNonNull(loader.findResource("plugin.yml"), "no plugin.yml in " + plugin).openStream())
		{
			description = new Yaml().load(in);
		}
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		declared.forEach((name, keys) -> commands.put(name, new PluginCommand(name, keys.get("usage"))));
		JavaPlugin main = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		main.init(dataFolder, commands);
		main.onEnable();
	}

	public void line(String line)
	{
		String[] words = line.trim().split("\\s+");
		if (words.length < 2)
		{
			return;
		}
		if (words[0].equals("join"))
		{
			Bukkit.ONLINE.add(new StandInPlayer(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
					Set.of(Arrays.copyOfRange(words, 5, words.length))));
			return;
		}
		CommandSender sender = words[0].equals("console") ? console : Bukkit.getPlayer(words[0]);
		PluginCommand command = commands.get(words[1].toLowerCase());
		if (sender == null)
		{
			out.println("No player " + words[0]);
		}
		else if (command == null)
		{
			sender.sendMessage("Unknown command");
		}
		else
		{
			command.execute(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
		}
	}

	public static void main(String[] args) throws Exception
	{
		StandInServer server = new StandInServer(new File(args[0]), new File(args[1]), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			try
			{
				server.line(line);
			}
			catch (RuntimeException e)
			{
				System.out.println(e);
			}
		}
	}

	private class Sender implements CommandSender
	{
		private final String name;

		private final Set<String> permissions;

		Sender(String name, Set<String> permissions)
		{
			this.name = name;
			this.permissions = permissions;
		}

		public void sendMessage(String message)
		{
			out.println(name + ": " + message);
		}

		public String getName()
		{
			return name;
		}

		public boolean hasPermission(String permission)
		{
			return permissions.contains(permission);
		}
	}

	private class StandInPlayer extends Sender implements Player
	{
		private final double x, y, z;

		StandInPlayer(String name, double x, double y, double z, Set<String> permissions)
		{
			super(name, permissions);
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public List<Entity> getNearbyEntities(double dx, double dy, double dz)
		{
			List<Entity> near = new ArrayList<>();
			for (Player player : Bukkit.getOnlinePlayers())
			{
				StandInPlayer other = (StandInPlayer) player;
				// Unlike a real server, this compares positions rather than bounding boxes and
				// counts only online players.
				if (other != this && Math.abs(other.x - x) <= dx && Math.abs(other.y - y) <= dy && Math.abs(other.z - z) <= dz)
				{
					near.add(other);
				}
			}
			return near;
		}
	}
}
