/*
 * Plugin entry point: on enable it builds the config and message helpers, writes default settings
 * and binds five chat commands to their executors, which reach the helpers through the getters.
 */
package me.ODev.main;

import me.ODev.cmds.GlobalCommand;
import me.ODev.cmds.LocalCommand;
import me.ODev.cmds.TellCommand;
import me.ODev.cmds.WhisperCommand;
import me.ODev.cmds.YellCommand;

import org.bukkit.plugin.java.JavaPlugin;

public class GloballyLocallyMade extends JavaPlugin
{

	private ConfigManager configManager;
	
	private MessageUtil messageUtil;
	
	@Override
	public void onEnable() 
	{
		
		configManager = new ConfigManager(this);
		messageUtil = new MessageUtil(this);
		
		// Runs after configManager is assigned, since the call goes through getConfigManager.
		getConfigManager().setDefaults();
		
		registerCommands();
	}
	

	private void registerCommands() 
	{
		// getCommand gives null for a name not declared in the plugin's command list, so each name
		// must be declared there.
		getCommand("tell").setExecutor(new TellCommand(this));
		getCommand("global").setExecutor(new GlobalCommand(this));
		getCommand("local").setExecutor(new LocalCommand(this));
		getCommand("whisper").setExecutor(new WhisperCommand(this));
		getCommand("yell").setExecutor(new YellCommand(this));
		
	}


	public ConfigManager getConfigManager() 
	{
		return configManager;
	}
	
	public MessageUtil getMessageUtil()
	{
		return messageUtil;
	}
	
	
	
}
