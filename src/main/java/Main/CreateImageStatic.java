package Main;

import CLib.mImage;

import BraviVik.MainTabNew;

import GameObjects.Item;
import GameObjects.MainObject;

import GameScreen.PaintInfoGameScreen;
import GameScreen.WorldMapScreen;

import Model.AvMain;
import Model.FrameImage;

/**
 * Loads, once at start, the interface images that the screens and objects read from static
 * fields (AvMain, MainTabNew, MainObject, Item, PaintInfoGameScreen, WorldMapScreen), and the sizes
 * measured from them. Each image is the asset /interface/<field name>.img, an array element
 * /interface/<field name>_<index>.img (the drop glow of Item is /item/effitemdrop.png); a frame
 * image is a vertical strip of equal frames.
 */
public class CreateImageStatic {

    static mImage load(String name) {
        return mImage.createImage("/interface/" + name + ".img");
    }

    public static void LoadImage() {
        for (int i = 0; i < 3; i++) {
            AvMain.tab[i] = load("tab_" + i);
        }
        // The corner size of paintTabNew.
        AvMain.wimg = mImage.getImageWidth(AvMain.tab[0].image);
        for (int i = 0; i < AvMain.imghitScr.length; i++) {
            AvMain.imghitScr[i] = load("imghitScr_" + i);
            PaintInfoGameScreen.imgHitWidth[i] = mImage.getImageWidth(AvMain.imghitScr[i].image);
            PaintInfoGameScreen.imgHitHeight[i] = mImage.getImageHeight(AvMain.imghitScr[i].image);
        }
        AvMain.imghpmp = load("imghpmp");
        AvMain.imgcolorhpmp = load("imgcolorhpmp");
        AvMain.imgcolorhpmp_back = load("imgcolorhpmp_back");
        // Bar widths of the duel HUD.
        PaintInfoGameScreen.WRedclor = mImage.getImageWidth(AvMain.imgcolorhpmp.image);
        PaintInfoGameScreen.WBlackclolor = mImage.getImageWidth(AvMain.imgcolorhpmp_back.image);
        AvMain.imgtextfield = load("imgtextfield");
        AvMain.imgPopup = load("imgPopup");
        AvMain.imgcolorhpSmall = load("imgcolorhpSmall");
        AvMain.imgcolorhpSmall_back = load("imgcolorhpSmall_back");
        AvMain.imgicongt = load("imgicongt");
        AvMain.imgHotKey = load("imgHotKey");
        AvMain.imgBackInfo = load("imgBackInfo");
        AvMain.imgInfo = load("imgInfo");
        AvMain.imgMess = load("imgMess");
        AvMain.imgEyeDie = load("imgEyeDie");
        AvMain.imgLock = load("imgLock");
        AvMain.imgSelect = load("imgSelect");
        AvMain.imgSelect_1 = load("imgSelect_1");
        AvMain.imgFocusMap = load("imgFocusMap");
        AvMain.imgDelaySkill = load("imgDelaySkill");
        AvMain.imgWorldMap = load("imgWorldMap");
        AvMain.imgGlass = load("imgGlass");
        AvMain.imgLoadImg = load("imgLoadImg");
        AvMain.img18Plus = load("img18Plus");
        AvMain.fraDiamond = new FrameImage(load("fraDiamond"), 12, 12);
        AvMain.fraPk = new FrameImage(load("fraPk"), 12, 12);
        AvMain.fraQuest = new FrameImage(load("fraQuest"), 12, 14);
        AvMain.fraObjMiniMap = new FrameImage(load("fraObjMiniMap"), 5, 5);
        AvMain.fraPlayerNo = new FrameImage(load("fraPlayerNo"), 24, 16);
        AvMain.fraPlayerDie = new FrameImage(load("fraPlayerDie"), 24, 32);

        for (int i = 0; i < MainTabNew.imgTab.length; i++) {
            MainTabNew.imgTab[i] = load("imgTab_" + i);
        }

        MainObject.focus = load("focus");
        MainObject.newfocus = load("newfocus");
        MainObject.shadow = load("shadow");
        MainObject.shadow1 = load("shadow1");
        MainObject.water = load("water");
        // The glow of the two gem kinds on a weapon: effect images /eff/g170.png and g171.png.
        MainObject.weaponEff_Gem = new FrameImage[] { new FrameImage(170), new FrameImage(171) };
        // The glow over an equipment drop: three frames per name colour above 1.
        Item.fraeffitemdrop = new FrameImage(mImage.createImage("/item/effitemdrop.png"), 24, 24);

        PaintInfoGameScreen.fraEvent = new FrameImage(load("fraEvent"), 24, 24);
        PaintInfoGameScreen.fraFocusIngame = new FrameImage(load("fraFocusIngame"), 24, 24);
        PaintInfoGameScreen.fralevelup = new FrameImage(load("fralevelup"), 14, 14);
        PaintInfoGameScreen.imgauto = load("imgauto");
        PaintInfoGameScreen.imgxp = load("imgxp");
        PaintInfoGameScreen.imgArenaIcon = new FrameImage(load("imgArenaIcon"), 14, 14);
        WorldMapScreen.fraMyPos = new FrameImage(load("fraMyPos"), 8, 8);
    }
}
