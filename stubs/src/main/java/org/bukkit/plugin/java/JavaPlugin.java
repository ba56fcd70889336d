/* Stand-in for the Bukkit API: the stand-in server hands a plug-in its data folder and commands through init. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
	private File configFile;

	private Map<String, PluginCommand> commands;

	private FileConfiguration config;

	public final void init(File dataFolder, Map<String, PluginCommand> commands)
	{
		configFile = new File(dataFolder, "config.yml");
		this.commands = commands;
	}

	public void onEnable()
	{
	}

	public FileConfiguration getConfig()
	{
		if (config == null)
		{
			config = new FileConfiguration();
			try
			{
				// Unlike Bukkit, no defaults come from a config.yml in the jar.
				if (configFile.exists())
				{
					config.load(configFile);
				}
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig()
	{
		try
		{
			getConfig().save(configFile);
		}
		catch (IOException e)
		{
			// Bukkit logs a failed save; this throws.
			throw new UncheckedIOException(e);
		}
	}

	public PluginCommand getCommand(String name)
	{
		return commands.get(name);
	}
}
