/*
 * Routes each message received from the server to one reader method on GameCanvas.readMessenge,
 * chosen by the message's command code, and forwards connection events to a GlobalLogicHandler.
 * The network layer reaches it through the IMessageHandler interface, normally on the shared
 * instance from gI. Connect-ok and connect-fail go through the replaceable globalLogicHandler
 * field, while disconnect calls the static GlobalLogicHandler.onDisconnect directly. The switch
 * only dispatches; every reader parses the payload of the Message it is given.
 */
package netcommand.global;

import CLib.mSystem;

import Main.GameCanvas;

import com.fensadex.knightageindo.TemMidlet;

import net.IMessageHandler;
import net.Message;

import netcommand.Cmd_Message;
import netcommand.IMiniGameMsgHandler;

/**
 * Extending Cmd_Message and implementing IMessageHandler lets one object receive both connection
 * events and decoded messages.
 */
public class GlobalMessageHandler extends Cmd_Message implements IMessageHandler {

    public static GlobalMessageHandler me;

    /**
     * Lazily creates the shared instance on first call; the public constructor still allows other,
     * independent instances.
     */
    public static GlobalMessageHandler gI() {
        if (me == null) {
            me = new GlobalMessageHandler();
        }
        return me;
    }
    public IMiniGameMsgHandler miniGameMessageHandler;
    /**
     * Starts as a fresh GlobalLogicHandler, not the one from GlobalLogicHandler.gI, so the two are
     * distinct objects unless setGameLogicHandler is given that instance.
     */
    public GlobalLogicHandler globalLogicHandler = new GlobalLogicHandler();

    public GlobalMessageHandler() {
    }

    /**
     * Delegates to whatever the field currently holds, so a handler installed through
     * setGameLogicHandler receives this event.
     */
    @Override
    public void onConnectOK() {
        globalLogicHandler.onConnectOK();
    }

    @Override
    public void onConnectionFail() {
        globalLogicHandler.onConnectFail();
    }

    /**
     * Uses the static method, so the outcome does not depend on which GlobalLogicHandler the field
     * holds.
     */
    @Override
    public void onDisconnected() {
        GlobalLogicHandler.onDisconnect();
    }

    @Override
    public void onMessage(Message message) {
        // Dispatch is keyed only on the command code; case order carries no meaning, and every
        // case ends in break because falling through would hand the same message to a second
        // reader.
        switch (message.command) {
            // Example: a message with command -53 reaches nap_tien and nothing else, since break
            // ends the switch.
            case -53:
                GameCanvas.readMessenge.nap_tien(message);
                break;
            case -99:
                GameCanvas.readMessenge.lastlogout(message);
                break;
            // A successful login is first applied by Login_Ok and then, only when the in-app store
            // setting is 2 or mSystem.isIpAppstore() returns true, also passed to
            // TemMidlet.handleAllMessage; the same Message object reaches both, in that order.
            case 1:
                GameCanvas.readMessenge.Login_Ok(message);
                if (TemMidlet.currentIAPStore == 2 || mSystem.isIpAppstore()) {
                    TemMidlet.handleAllMessage(message);
                }
                break;
            case 2:
                GameCanvas.readMessenge.Login_Fail(message);
                break;
            case 3:
                GameCanvas.readMessenge.mainCharInfo(message);
                break;
            case 4:
                GameCanvas.readMessenge.objectMove(message);
                break;
            case 5:
                GameCanvas.readMessenge.charInfo(message);
                break;
            case 6:
                GameCanvas.readMessenge.firePK(message);
                break;
            case 7:
                GameCanvas.readMessenge.monsterInfo(message);
                break;
            case 8:
                GameCanvas.readMessenge.playerExit(message);
                break;
            case 9:
                GameCanvas.readMessenge.fireMonster(message);
                break;
            case 10:
                GameCanvas.readMessenge.monsterFire(message);
                break;
            // Code 11 has no case, so such a message falls to default and no reader is called.
            case 12:
                GameCanvas.readMessenge.changeMap(message);
                break;
            case 13:
                GameCanvas.readMessenge.listChar(message);
                break;
            case 15:
                GameCanvas.readMessenge.charWearing(message);
                break;
            case 16:
                GameCanvas.readMessenge.charInventory(message);
                break;
            case 17:
                GameCanvas.readMessenge.dieMonster(message);
                break;
            case 19:
                GameCanvas.readMessenge.ItemDrop(message);
                break;
            case 20:
                GameCanvas.readMessenge.GetItemMap(message);
                break;
            case 21:
                GameCanvas.readMessenge.Item_More_Info(message);
                break;
            case 23:
                GameCanvas.readMessenge.npcInfo(message);
                break;
            case 25:
                GameCanvas.readMessenge.itemTemplate(message);
                break;
            case 26:
                GameCanvas.readMessenge.catalogyMonster(message);
                break;
            case 27:
                GameCanvas.readMessenge.chatPopup(message);
                break;
            case 28:
                GameCanvas.readMessenge.get_Item_Tem(message);
                break;
            case 29:
                GameCanvas.readMessenge.Skill_List(message);
                break;
            case 30:
                GameCanvas.readMessenge.Set_XP(message);
                break;
            case 31:
                GameCanvas.readMessenge.writeUserAccountInfoToRMS(message);
                break;
            case 32:
                GameCanvas.readMessenge.use_Potion(message);
                break;
            case 33:
                GameCanvas.readMessenge.Level_Up(message);
                break;
            case 34:
                GameCanvas.readMessenge.chatTab(message);
                break;
            case 35:
                GameCanvas.readMessenge.Friend(message);
                break;
            case 36:
                GameCanvas.readMessenge.Buy_Sell(message);
                break;
            case 37:
                GameCanvas.readMessenge.InfoServer_Download(message);
                break;
            case 39:
                GameCanvas.readMessenge.Register(message);
                break;
            case 40:
                GameCanvas.readMessenge.Buff(message);
                break;
            case 41:
                GameCanvas.readMessenge.diePlayer(message);
                break;
            case 42:
                GameCanvas.readMessenge.pk(message);
                break;
            case 44:
                GameCanvas.readMessenge.UpdatePetContainer(message);
                break;
            // Codes 43 and 45 through 47 have no case and are dropped by default.
            case 48:
                GameCanvas.readMessenge.Party(message);
                break;
            case 49:
                GameCanvas.readMessenge.other_player_info(message);
                break;
            case 50:
                GameCanvas.readMessenge.eff_plus_time(message);
                break;
            case 51:
                GameCanvas.readMessenge.changeArea(message);
                break;
            case 52:
                GameCanvas.readMessenge.onReceiveInfoQuest(message);
                break;
            case 53:
                GameCanvas.readMessenge.InfoEasyFromServer(message);
                break;
            case 54:
                GameCanvas.readMessenge.update_Status_Area(message);
                break;
            case 55:
                GameCanvas.readMessenge.Save_RMS_Server(message);
                break;
            case 56:
                GameCanvas.readMessenge.List_Server(message);
                break;
            case 57:
                GameCanvas.readMessenge.List_Pk(message);
                break;
            case 59:
                GameCanvas.readMessenge.suckhoe(message);
                break;
            case 60:
                GameCanvas.readMessenge.chat_npc(message);
                break;
            case 61:
                GameCanvas.readMessenge.name_server(message);
                break;
            case 62:
                GameCanvas.readMessenge.x2_Xp(message);
                break;
            case 63:
                GameCanvas.readMessenge.delete_rms(message);
                break;
            case 64:
                GameCanvas.readMessenge.Help_From_Server(message);
                break;
            case 65:
                GameCanvas.readMessenge.CharChest(message);
                break;
            case 67:
                GameCanvas.readMessenge.Rebuild_Item(message);
                break;
            case 68:
                GameCanvas.readMessenge.Thach_Dau(message);
                break;
            case 69:
                GameCanvas.readMessenge.Clan(message);
                break;
            case 70:
                GameCanvas.readMessenge.updateHpNPC(message);
                break;
            // Codes 71 and 72 have no case and are dropped by default.
            case 73:
                GameCanvas.readMessenge.ReplacePlusItem(message);
                break;
            case 74:
                GameCanvas.readMessenge.Num_Eff(message);
                break;
            case 75:
                GameCanvas.readMessenge.EffFormServer(message);
                break;
            case 76:
                GameCanvas.readMessenge.EffWeather(message);
                break;
            case 77:
                GameCanvas.readMessenge.Rebuild_Wing(message);
                break;
            case 78:
                GameCanvas.readMessenge.Open_Box(message);
                break;
            // Codes 79 through 83 have no case and are dropped by default.
            case 84:
                GameCanvas.readMessenge.petAttack(message);
                break;
            case 85:
                GameCanvas.readMessenge.monsterDetonate(message);
                break;
            case 86:
                GameCanvas.readMessenge.monsterSkillInfo(message);
                break;
            // Negative codes from here on follow no numeric order; each still matches exactly one
            // case.
            case -57:
                GameCanvas.readMessenge.UpdateDataAndroid(message);
                break;
            case -54:
                GameCanvas.readMessenge.SoSanhDataAndroid(message);
                break;
            case -90:
            // The -90 label has no body and falls into the 90 case, so both codes are read by
            // remove_Actor.
            case 90:
                GameCanvas.readMessenge.remove_Actor(message);
                break;
            case -95:
                GameCanvas.readMessenge.updateMarkKiller(message);
                break;
            case -106:
                GameCanvas.readMessenge.Material_Template(message);
                break;
            case -91:
                GameCanvas.readMessenge.receiveLotteryReward(message);
                break;
            case -51:
                GameCanvas.readMessenge.loadImage(message);
                break;
            case -52:
                GameCanvas.readMessenge.loadImageDataCharPart(message);
                break;
            case -98:
                GameCanvas.readMessenge.useShip(message);
                break;
            case -49:
                GameCanvas.readMessenge.loadImageDataAutoEff(message);
                break;
            case -94:
                GameCanvas.readMessenge.UpdateInfoArena(message);
                break;
            case -92:
                GameCanvas.readMessenge.useItemArena(message);
                break;
            case -50:
                GameCanvas.readMessenge.npcBig(message);
                break;
            case -44:
                GameCanvas.readMessenge.newNPCInfo(message);
                break;
            case -32:
                GameCanvas.readMessenge.Dialog_server(message);
                break;
            case -31:
                GameCanvas.readMessenge.Dialog_More_server(message);
                break;
            case -30:
                GameCanvas.readMessenge.Dynamic_Menu(message);
                break;
            case -96:
                GameCanvas.readMessenge.npcServer(message);
                break;
            case -97:
                GameCanvas.readMessenge.useMount(message);
                break;
            case -93:
                // Code -93 is only logged; its payload is not read by any handler.
                mSystem.println("--Nap winphone ");
                break;
            case -108:
                GameCanvas.readMessenge.onFillRec_Time(message);
                break;
            case -76:
                // Codes -76 and -75 are handled identically, going to TemMidlet.handleMessage
                // instead of a readMessenge reader.
                TemMidlet.handleMessage(message);
                break;
            case -75:
                TemMidlet.handleMessage(message);
                break;
            case -105:
                GameCanvas.readMessenge.onHopRac(message);
                break;
            case -104:
                GameCanvas.readMessenge.infoclanChiemthanh(message);
                break;
            case -103:
                GameCanvas.readMessenge.MiNuongInfo(message);
                break;
            case -102:
                GameCanvas.readMessenge.StoreInfo(message);
                break;
            case -101:
                GameCanvas.readMessenge.ThachDau(message);
                break;
            case -100:
                GameCanvas.readMessenge.khamNgoc(message);
                break;
            // Any code without a case, such as 11, 14 or 87, ends here without its payload being
            // read or the drop being reported.
            default:
                break;
        }
    }

    /**
     * Replaces the handler used for connect-ok and connect-fail; disconnects are unaffected
     * because onDisconnected calls the static method. Passing null would make the next of those
     * two callbacks throw NullPointerException.
     */
    public void setGameLogicHandler(GlobalLogicHandler globalLogicHandler) {
        this.globalLogicHandler = globalLogicHandler;
    }
}
