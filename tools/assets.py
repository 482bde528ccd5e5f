#!/usr/bin/python3
"""Writes the game's placeholder art and data files under src/main/assets and src/main/res.

Every image is one solid shape in a colour that tells its kind (background, panel, button,
pressed button, icon, hero, mob ...) with a word on buttons; a frame drawn over something is an
outline. Packs and sprites are written in the formats that szutil reads (little-endian). Needs
Debian's python3-pil, fonts-wqy-microhei, xfonts-base and sox; run from the project root.
"""
import io
import os
import re
import struct
import subprocess

from PIL import Image, ImageDraw, ImageFont

ASSETS = 'src/main/assets/'
R = ASSETS + 'res/480/'
FONT = '/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf'
CJK = '/usr/share/fonts/truetype/wqy/wqy-microhei.ttc'

# colours by kind
BACKGROUND = (40, 48, 72)
PANEL = (70, 90, 130)
BUTTON = (60, 140, 200)
PRESSED = (230, 170, 40)
ICON = (90, 170, 90)
LOGO = (20, 60, 140)
TEXT_DARK = (0, 0, 0)
TEXT_LIGHT = (255, 255, 255)


def encoded(img):
    """The image as PNG bytes."""
    out = io.BytesIO()
    img.save(out, 'PNG', optimize=True)
    return out.getvalue()


def png(w, h, colour, word=None, text=TEXT_LIGHT):
    img = Image.new('RGB', (w, h), colour)
    if word:
        draw = ImageDraw.Draw(img)
        path = CJK if any(ord(c) > 127 for c in word) and os.path.exists(CJK) else FONT
        size = max(6, min(h - 4, 16))
        font = ImageFont.truetype(path, size)
        while size > 6 and draw.textlength(word, font=font) > w - 2:
            size -= 1
            font = ImageFont.truetype(path, size)
        box = draw.textbbox((0, 0), word, font=font)
        draw.text(((w - box[2] - box[0]) / 2, (h - box[3] - box[1]) / 2), word, font=font, fill=text)
    return encoded(img)


def labels(w, h, colour, words, text=TEXT_LIGHT):
    """An image whose words each stand centred on a given x: [(word, centre x), ...]."""
    img = Image.new('RGB', (w, h), colour)
    draw = ImageDraw.Draw(img)
    font = ImageFont.truetype(CJK, max(6, min(h - 4, 16)))
    for word, cx in words:
        box = draw.textbbox((0, 0), word, font=font)
        draw.text((cx - (box[2] + box[0]) / 2, (h - box[3] - box[1]) / 2), word, font=font, fill=text)
    return encoded(img)


def write(path, data):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(data)


def image(name, w, h, colour, word=None, text=TEXT_LIGHT):
    write(R + name, png(w, h, colour, word, text))


def pack(name, images):
    """Image pack *.res: short count, then (short id, int offset, short length) per entry."""
    head = struct.pack('<h', len(images))
    offset = 2 + 8 * len(images)
    body = b''
    for i, data in enumerate(images):
        head += struct.pack('<hiH', i, offset + len(body), len(data))
        body += data
    write(R + name, head + body)


def sprite_images(images):
    """img_240/sprite.lst with one range for every image number, and sprite0.res holding them."""
    numbers = sorted(images)
    write(R + 'img_240/sprite.lst', struct.pack('<iiii', len(numbers), 1, 0, 1599))
    head = struct.pack('<h', len(numbers))
    offset = 2 + 10 * len(numbers)
    body = b''
    for n in numbers:
        head += struct.pack('<hihh', n, offset + len(body), len(images[n]), 0)
        body += images[n]
    write(R + 'img_240/sprite0.res', head + body)



# more kinds
HERO = (40, 110, 220)
HERO_ACT = (120, 200, 255)
NPC_C = (60, 170, 90)
NPC_ACT = (130, 230, 150)
MOB = (200, 70, 60)
MOB_ACT = (255, 150, 120)
BOSS = (140, 30, 150)
BOSS_ACT = (220, 110, 230)
EFFECT = (240, 220, 80)
EFFECT_ACT = (255, 250, 180)
MARK = (250, 250, 250)
SELECTED = (240, 120, 30)
DISABLED = (110, 110, 110)
GROUND = (90, 140, 70)
PAPER = (225, 215, 185)
BLOCKED = (70, 60, 50)
DARK = (16, 20, 32)


def glyphs(cell, h, count, colour, chars='0123456789'):
    """A strip of equal cells, one digit (or char) centred in each."""
    img = Image.new('RGB', (cell * count, h), colour)
    draw = ImageDraw.Draw(img)
    font = ImageFont.truetype(FONT, max(5, h - 1))
    for i, c in enumerate(chars[:count]):
        box = draw.textbbox((0, 0), c, font=font)
        draw.text((i * cell + (cell - box[2] + box[0]) / 2 - box[0], (h - box[3] + box[1]) / 2 - box[1]),
                  c, font=font, fill=TEXT_LIGHT)
    return encoded(img)


def pixel_font(name):
    """An X11 misc-fixed bitmap font of Debian's xfonts-base, whose cells match the digit strips."""
    import gzip
    from PIL import PcfFontFile
    PcfFontFile.PcfFontFile(gzip.open('/usr/share/fonts/X11/misc/%s.pcf.gz' % name)).save('/tmp/' + name)
    return ImageFont.load('/tmp/%s.pil' % name)


def digits(font, cell, h, colour, chars='0123456789', back=(0, 0, 0, 0), dy=0):
    """A strip of crisp digits drawn with a bitmap font, one per cell; on a clear ground each digit
    has a dark shadow, so that it reads on light and dark panels alike."""
    img = Image.new('RGBA', (cell * len(chars), h), back)
    draw = ImageDraw.Draw(img)
    draw.fontmode = '1'
    for i, c in enumerate(chars):
        if back[3] == 0:
            draw.text((i * cell + 1, dy + 1), c, font=font, fill=TEXT_DARK)
        draw.text((i * cell, dy), c, font=font, fill=colour)
    return encoded(img)


def outline(w, h, colour):
    """A frame drawn over something else: a one-pixel border, clear in the middle."""
    img = Image.new('RGBA', (w, h), (0, 0, 0, 0))
    ImageDraw.Draw(img).rectangle((0, 0, w - 1, h - 1), outline=colour)
    return encoded(img)


def images(folder, count, default, spec):
    for i in range(count):
        image('%s/%d.png' % (folder, i), *spec.get(i, default))


def logos():
    write('src/main/res/drawable/logo0.png', png(800, 480, LOGO))
    write('src/main/res/drawable/logo1.png', png(800, 480, (140, 30, 40)))


def launch():
    image('BG.png', 400, 240, BACKGROUND)
    title = {5: (240, 40, PANEL)}
    for i in range(27):
        if i <= 4:
            title[i] = (400, 240, BACKGROUND)
        elif 6 <= i <= 15:
            title[i] = (200, 60, PANEL)
    images('TITLE', 27, (24, 24, LOGO), title)
    image('anykey.png', 160, 16, BACKGROUND, '点击屏幕开始')
    pack('ui.res', [png(40, 40, PANEL), glyphs(20, 20, 4, ICON, '|/-\\'), png(22, 11, ICON, '+ +'),
                    png(12, 12, PRESSED)])
    # 9 the toggle, clear of skill slot 0, with the set's word (10, 11) centred on it; 7 a slot,
    # under a skill icon drawn 9 px in and an empty slot's mark (13-20) drawn 13 px in
    touch = {0: (90, 90, PANEL), 1: (30, 30, BUTTON), 6: (60, 60, BUTTON, '攻击'),
             7: (38, 38, PANEL), 8: (28, 28, ICON), 9: (34, 24, BUTTON),
             10: (30, 20, BUTTON, '切换1'), 11: (30, 20, PRESSED, '切换2', TEXT_DARK), 12: (60, 60, PRESSED)}
    for i in range(2, 6):
        touch[i] = (90, 90, PRESSED)
    for i in range(13, 21):
        touch[i] = (14, 14, DISABLED)
    images('touch', 21, (28, 28, PANEL), touch)
    image('back.png', 40, 20, BUTTON, '返回')
    image('back1.png', 40, 20, PRESSED, '返回', TEXT_DARK)


def menus():
    words = ['开始', '设置', '更多', '帮助', '退出']
    menu = {0: (400, 240, BACKGROUND), 11: (32, 32, BUTTON), 12: (32, 32, BUTTON, '关于')}
    for i, w in enumerate(words):
        menu[1 + i] = (48, 24, BUTTON, w)
        menu[6 + i] = (48, 24, PRESSED, w, TEXT_DARK)
    images('MENU', 13, None, menu)
    image('arrow1.png', 16, 16, MARK)
    pack('system.res', [png(48, 20, BUTTON, '跳过')] + [png(20, 20, ICON) for _ in range(5)])
    images('OPTION', 12, (60, 14, PANEL), {
        0: (220, 24, PANEL, '设置'), 1: (220, 36, PANEL), 2: (220, 16, PANEL),
        3: (20, 14, PANEL, '乐'), 4: (20, 14, PANEL, '速'), 5: (20, 14, PANEL, '震'),
        9: (20, 14, PANEL, '盔'), 6: (40, 8, DISABLED), 7: (16, 16, SELECTED),
        8: (40, 14, BUTTON), 10: (24, 24, BUTTON, '返回'), 11: (24, 24, PRESSED, '返回', TEXT_DARK)})
    # the switch: the knob covers x 0-12 when off and 12-28 when on, so the word left uncovered
    # says the state
    write(R + 'OPTION/8.png', labels(40, 14, BUTTON, [('开', 6), ('关', 20)]))
    digits = {11 + i: (12, 14, PANEL, str(i + 1)) for i in range(10)}
    digits.update({
        0: (400, 240, BACKGROUND), 1: (300, 24, PANEL, '帮助'), 2: (300, 180, PANEL),
        3: (120, 60, ICON), 4: (120, 60, ICON), 5: (24, 40, BUTTON, '<'), 6: (24, 40, PRESSED, '<', TEXT_DARK),
        7: (24, 40, BUTTON, '>'), 8: (24, 40, PRESSED, '>', TEXT_DARK), 9: (8, 14, PANEL, '/'),
        20: (40, 20, BUTTON, '返回'), 21: (40, 20, PRESSED, '返回', TEXT_DARK), 22: (200, 24, PANEL, '关于')})
    images('help', 23, (40, 20, PANEL), digits)


def new_game():
    images('SLOT', 9, (20, 20, PANEL), {
        0: (100, 160, PANEL), 1: (100, 160, DISABLED, '空'), 2: (20, 20, BUTTON, '删'),
        3: (20, 20, PRESSED, '删', TEXT_DARK), 4: (100, 20, PANEL), 5: (100, 160, SELECTED),
        6: (40, 20, BUTTON, '返回'), 7: (40, 20, PRESSED, '返回', TEXT_DARK), 8: (100, 160, PRESSED)})
    images('SelectHero', 14, (40, 20, PANEL), {
        0: (400, 240, BACKGROUND), 1: (400, 30, PANEL), 2: (120, 160, HERO), 3: (120, 160, HERO_ACT),
        4: (260, 100, PANEL), 5: (90, 50, PANEL), 6: (150, 30, PANEL),
        7: (75, 30, SELECTED, '罗特'), 8: (75, 30, SELECTED, '克里斯蒂'), 9: (75, 30, BUTTON, '罗特'),
        10: (75, 30, BUTTON, '克里斯蒂'), 11: (40, 20, BUTTON, '返回'), 12: (40, 20, PRESSED, '返回', TEXT_DARK),
        13: (90, 50, PRESSED, '确定', TEXT_DARK)})
    # the toggle bar names both heroes; the chosen one's name (7, 8) covers its half
    write(R + 'SelectHero/6.png', labels(150, 30, PANEL, [('罗特', 37), ('克里斯蒂', 112)]))


def hud():
    images('gui', 10, (40, 20, PANEL), {
        0: (40, 40, HERO), 1: (40, 40, HERO_ACT), 2: (100, 10, PANEL), 3: (120, 20, PANEL),
        5: (115, 6, DISABLED), 6: (115, 6, ICON), 7: (30, 30, BUTTON, '地图'),
        8: (30, 30, BUTTON, '菜单'), 9: (40, 20, BUTTON, '充值')})
    write(R + 'gui/4.png', outline(240, 12, MARK))
    leve = {i: (8, 10, BACKGROUND, str(i)) for i in range(10)}
    leve[10] = (16, 10, BACKGROUND, 'Lv')
    images('leve', 11, None, leve)
    pack('gui.res', [png(80, 5, MOB), png(80, 5, BUTTON)] + [png(20, 20, ICON) for _ in range(3)] +
         [png(43, 17, PANEL, 'COMBO'), png(20, 20, ICON), png(4, 4, NPC_C), png(4, 4, SELECTED)])
    small = pixel_font('5x7')
    pack('number.res', [glyphs(20, 14, 10, MOB), glyphs(20, 14, 10, ICON), glyphs(28, 19, 10, MOB),
                        glyphs(28, 19, 10, SELECTED), glyphs(20, 14, 10, PANEL)] +
         [digits(small, 5, 7, c, '0123456789/', back) for c, back in
          ((TEXT_LIGHT, (0, 0, 0, 0)), (EFFECT, (0, 0, 0, 0)), (TEXT_LIGHT, BACKGROUND + (255,)))] +
         [digits(small, 4, 3, TEXT_LIGHT, ',', dy=-4), png(20, 20, ICON), digits(pixel_font('6x9'), 6, 9, TEXT_LIGHT)])
    pack('face.res', [png(80, 100, c) for c in (HERO, HERO_ACT, NPC_C, NPC_ACT, BOSS)])
    image('goldbox.png', 52, 28, PRESSED)


def info_menus():
    tabs = ['状态', '装备', '背包', '技能', '任务', '系统']
    # status tab: 24 heads the four ailment rows under it and 26 carries the level, both above the
    # status-point panel 35; a stat's value ends 17 px past its label (38-41), inside the 38 px
    # column that its + button (42) sets
    infomenu = {0: (50, 24, PANEL), 1: (50, 24, SELECTED), 14: (400, 206, BACKGROUND),
                15: (150, 18, PANEL), 16: (150, 18, SELECTED), 17: (150, 18, PANEL), 44: (140, 2, DISABLED),
                24: (150, 20, PANEL, '异常状态'), 25: (100, 16, PANEL), 52: (100, 16, SELECTED), 26: (90, 24, HERO, 'Lv'),
                35: (220, 60, PANEL), 36: (36, 12, PANEL, '属性点'), 37: (160, 40, PANEL), 42: (28, 16, BUTTON, '+'),
                43: (28, 16, PRESSED, '+', TEXT_DARK), 49: (40, 20, BUTTON, '确定'), 50: (28, 12, PANEL, '点数'),
                55: (40, 20, PRESSED, '确定', TEXT_DARK), 51: (200, 60, PAPER), 53: (200, 60, PAPER),
                54: (200, 60, PAPER)}
    for i in range(27, 31):
        infomenu[i] = (90, 20, PANEL)
    for i, t in enumerate(tabs):
        infomenu[2 + i] = (40, 16, PANEL, t)
        infomenu[8 + i] = (40, 16, SELECTED, t, TEXT_DARK)
    for i, t in enumerate('力敏体智'):
        infomenu[38 + i] = (14, 12, PANEL, t)
    for i, t in enumerate(['生命', '魔法', '经验']):
        infomenu[18 + i] = (24, 12, PANEL, t)
    for i, t in enumerate(['攻击', '防御', '命中', '暴击']):
        infomenu[31 + i] = (24, 12, PANEL, t)
    for i, t in enumerate(['出血', '衰弱', '感染', '冻伤']):
        infomenu[45 + i] = (28, 16, PANEL, t)
    images('INFOMENU', 56, (20, 12, PANEL), infomenu)
    equip = {i: (24, 24, PANEL) for i in range(1, 7)}
    # 18 the detail panel on the right, 19 and 20 its scroll track and handle, 21 the button bar,
    # 23 a button's box, 27 a pressed button behind the words 26/28 (equip, take off) and 29 (discard)
    equip.update({7: (70, 160, PANEL), 14: (28, 24, PANEL), 16: (16, 24, BUTTON, '>'), 17: (16, 24, BUTTON, '<'),
                  18: (130, 206, PANEL), 19: (6, 145, DISABLED), 20: (6, 20, SELECTED), 21: (130, 23, BACKGROUND),
                  23: (40, 20, PRESSED), 26: (36, 16, BUTTON, '装备'), 27: (40, 20, PRESSED),
                  28: (36, 16, BUTTON, '卸下'), 29: (36, 16, BUTTON, '丢弃')})
    for i in range(8, 14):
        equip[i] = (24, 12, PANEL)
    images('InfoEquip', 31, (16, 16, ICON), equip)
    # 3 the bag's panel with the sort button 6 (7 pressed) in its corner, 8 the quick row's panel,
    # 10 the detail panel, 11 and 12 its scroll track and handle, 13 the button bar, 15 a button's
    # cell; the left button shows 18 (use) or 19 (take off), the middle 20 (use), the right 21 (discard),
    # and 22 is a pressed button behind them
    images('InfoInven', 25, (16, 16, ICON), {
        0: (24, 16, PANEL), 1: (24, 16, DISABLED), 2: (24, 16, SELECTED), 3: (245, 112, DISABLED),
        4: (28, 28, PANEL), 6: (36, 16, BUTTON, '整理'), 7: (36, 16, PRESSED, '整理', TEXT_DARK),
        8: (220, 44, DISABLED), 10: (130, 206, PANEL), 11: (6, 145, DISABLED), 12: (6, 20, SELECTED),
        13: (130, 27, BACKGROUND), 15: (44, 24, PANEL),
        18: (36, 16, BUTTON, '使用'), 19: (36, 16, BUTTON, '卸下'), 20: (36, 16, BUTTON, '使用'),
        21: (36, 16, BUTTON, '丢弃'), 22: (40, 20, PRESSED),
        23: (16, 28, BUTTON, '<'), 24: (16, 28, BUTTON, '>')})
    skill = {0: (150, 20, PANEL), 1: (150, 20, PANEL), 3: (160, 150, PANEL), 4: (130, 42, PANEL),
             6: (60, 60, PANEL), 7: (40, 40, SELECTED), 8: (40, 40, PANEL), 10: (220, 95, PANEL),
             27: (40, 14, PANEL, '技能点'), 38: (40, 18, BUTTON, '树一'), 39: (40, 18, BUTTON, '树二'),
             46: (130, 42, SELECTED), 49: (6, 126, DISABLED), 50: (26, 18, SELECTED),
             51: (40, 20, PRESSED), 52: (40, 20, BUTTON), 53: (34, 16, BUTTON, '快捷')}
    for i in range(11, 21):
        skill[i] = (40, 12, PANEL)
    for i in range(6):
        skill[21 + i] = (10, 10, BACKGROUND, str(i))
    for i in range(10):
        skill[28 + i] = (8, 10, BACKGROUND, str(i))
    images('InfoSkill', 60, (16, 16, ICON), skill)
    # 5 frames a skill icon, 2 px outside it; 53, the shortcut button's word, is centred on 52
    write(R + 'InfoSkill/5.png', outline(24, 24, MARK))
    # 6 the goods strip's panel, which puts its seven cells on screen, 16 the detail panel, 17 and 18
    # its scroll track and handle, 19 its button bar, 20 the button's box, 21 the pressed button
    # behind the words 22 (buy) and 23 (sell)
    images('Infoshop', 27, (24, 24, ICON), {0: (24, 16, PANEL), 4: (28, 28, PANEL), 6: (232, 44, DISABLED),
                                           16: (130, 206, PANEL), 17: (6, 145, DISABLED), 18: (6, 20, SELECTED),
                                           19: (130, 23, BACKGROUND), 20: (40, 20, BUTTON), 21: (40, 20, PRESSED),
                                           22: (36, 16, BUTTON, '购买'), 23: (36, 16, BUTTON, '卖出'),
                                           24: (16, 28, BUTTON, '>'), 25: (16, 28, BUTTON, '<'),
                                           **{8 + i: (28, 28, BUTTON, w) for i, w in
                                              enumerate(['帽子', '铠甲', '武器', '饰品', '手套', '鞋子', '药水', '宝石'])}})
    # the shop's cursors: 5 on a bag or goods cell, 26 on a tab (2 px left of it and 1 px above)
    write(R + 'Infoshop/5.png', outline(28, 28, SELECTED))
    write(R + 'Infoshop/26.png', outline(32, 30, SELECTED))
    # 7 the quest's panel, dark so that its blue hint reads; 9 the reward's detail panel, 10 and 11
    # its scroll track and handle, 12 its button bar, 13 (14 pressed) the close button under its
    # word 15; 16 the reward cursor, 3 px outside a reward frame
    images('InfoQuest', 17, (20, 20, BUTTON), {0: (220, 56, PANEL), 1: (220, 56, PANEL), 2: (220, 130, PANEL),
                                               3: (180, 18, SELECTED), 4: (180, 18, PANEL), 7: (175, 200, DARK),
                                               8: (12, 18, BUTTON), 9: (130, 206, PANEL), 10: (6, 145, DISABLED),
                                               11: (6, 20, SELECTED), 12: (130, 23, BACKGROUND), 13: (40, 20, BUTTON),
                                               14: (40, 20, PRESSED), 15: (36, 16, BUTTON, '关闭')})
    write(R + 'InfoQuest/16.png', outline(30, 30, SELECTED))
    # 10 the detail panel, 11 its button bar, 15 the buy button's box, 12 and 14 the button drawn
    # in it (right-aligned) and pressed
    system = {0: (160, 24, PANEL), 1: (160, 24, PRESSED), 7: (100, 20, PANEL), 8: (28, 28, PANEL),
              9: (12, 12, PRESSED), 10: (100, 120, PANEL), 11: (100, 27, BACKGROUND), 12: (32, 20, BUTTON, '购买'),
              13: (28, 28, SELECTED), 14: (32, 20, PRESSED, '购买', TEXT_DARK), 15: (48, 24, PANEL)}
    for i, word in enumerate(['商城', '保存', '设置', '帮助', '主菜单']):
        system[2 + i] = (80, 16, BUTTON, word)
    images('InfoSystem', 16, (20, 20, PANEL), system)
    images('Quest', 3, None, {0: (300, 120, PAPER), 1: (300, 120, PAPER), 2: (32, 32, SELECTED)})
    images('Billing', 8, None, {0: (240, 24, PANEL, '充值'), 1: (400, 240, BACKGROUND), 2: (200, 24, PANEL),
                                3: (200, 24, PRESSED), 4: (120, 18, BUTTON, '商城'), 5: (120, 18, BUTTON, 'VIP'),
                                6: (120, 18, BUTTON, '金币'), 7: (120, 18, BUTTON, '升级')})
    # info.res 9 frames a slot or reward, 10 marks an equipped item: both 2 px outside a 20x20 icon
    pack('info.res', [png(20, 20, ICON), glyphs(13, 13, 4, ICON, 'SDVI')] + [png(20, 20, ICON)] * 4 +
         [png(24, 24, SELECTED), png(24, 24, PRESSED), png(20, 20, ICON), outline(24, 24, MARK), outline(24, 24, SELECTED)] +
         [png(20, 20, BUTTON, s) for s in '-<>'] + [png(20, 20, ICON)] * 10)
    pack('worldmap.res', [png(20, 20, GROUND), png(20, 20, PANEL), png(20, 20, DISABLED, 'X'),
                          png(12, 12, HERO), png(12, 12, HERO_ACT), png(20, 20, SELECTED)])
    image('wordmap.png', 360, 200, BACKGROUND)
    # a colour per item kind, none of them a cell's colour
    kinds = {0: MOB, 1: (160, 110, 60), 2: BUTTON, 3: ICON, 4: (40, 190, 190), 5: SELECTED, 6: EFFECT,
             7: (250, 160, 210), 8: MARK, 9: (200, 60, 200), 10: (30, 30, 30)}
    table = item_kinds()
    pack('gicon.res', [png(20, 20, kinds.get(table.get(i), DISABLED)) for i in range(268)])
    for hero in (1, 2):
        pack('skillicon_%d.res' % hero, [png(20, 20, HERO if hero == 1 else HERO_ACT, str(i)) for i in range(36)])


def item_kinds():
    """Icon id -> item kind, read from _TEXT.item_dat, so each icon shows its item's kind."""
    src = open('src/main/java/com/lanbevio/guardGame/_TEXT.java', encoding='utf-8').read().partition('item_dat')[2]
    return {int(a): int(b) for a, b in re.findall(r'\{"\d+","(\d+)","-?\d+","(\d+)"', src)}


def sounds():
    src = open('src/main/java/com/lanbevio/guardGame/_Sound.java', encoding='utf-8').read()
    for k, name in enumerate(re.findall(r'"(res/snd/[a-z_0-9]+\.ogg)"', src)):
        path = ASSETS + name
        if os.path.exists(path):
            continue  # the encoder is not deterministic: keep the committed tones
        os.makedirs(os.path.dirname(path), exist_ok=True)
        subprocess.run(['sox', '-n', '-r', '22050', '-c', '1', path, 'synth', '0.2', 'sine',
                        str(300 + 20 * k), 'vol', '0.3'], check=True)


# sprite ids by kind: (width, height, idle colour, action colour); the window sprites 8, 11, 12
# and 40 are written by windows()
SPRITES = {}
for i in (0, 2, 10, 13, 14, 17, 18, 50, 51, 53):
    SPRITES[i] = (10, 10, MARK, SELECTED)
for i in (101, 110, 114, 120, 121, 140, 141):
    SPRITES[i] = (32, 48, HERO, HERO_ACT)
for i in (100, 113, 150, 299, 900, 901, 902, 903, 940, 941):
    SPRITES[i] = (24, 24, EFFECT, EFFECT_ACT)
for i in (102, 103, 104, 105, 106, 107, 108, 111, 112, 131, 123, 124, 125, 126, 127, 128, 129, 130, 132, 133, 221):
    SPRITES[i] = (48, 48, EFFECT, EFFECT_ACT)
for i in list(range(700, 712)) + list(range(714, 720)):
    SPRITES[i] = (32, 48, NPC_C, NPC_ACT)
for i in (200, 202, 205, 207, 209, 212, 215, 217, 219, 221, 223, 224, 236, 239, 242, 243, 245, 246, 248, 251, 252):
    SPRITES.setdefault(i, (32, 32, MOB, MOB_ACT))
for i in (300, 301, 302, 303, 305, 307):
    SPRITES[i] = (64, 64, BOSS, BOSS_ACT)


def frame_sprite(sprid, imgs, first, anis):
    """A window sprite whose frames each draw one image, or nothing, at an offset from where the
    code draws them: anis maps (action, dir) to frames, dir None standing for every dir; a frame is
    (image, x, y), drawn from (x - layer x, y - layer y), or None. Images are numbered from first."""
    frames, layers, pos = [], [], {}
    for key, fs in anis.items():
        pos[key] = len(frames)
        for f in fs:
            if f is None:
                frames.append(struct.pack('<bbi', 1, 0, 0))
                continue
            imgs[first + len(layers)] = f[0]
            frames.append(struct.pack('<bbi', 1, 1, len(layers)))
            layers.append(struct.pack('<4h', first + len(layers), f[1], f[2], 0x50))
    data = struct.pack('<i', 256)
    for a in range(32):
        for d in range(8):
            key = (a, d) if (a, d) in anis else (a, None)
            data += struct.pack('<bbbi', a, d, len(anis.get(key, [0])), pos.get(key, 0))
    data += struct.pack('<i', len(frames)) + b''.join(frames) + struct.pack('<i', len(layers)) + b''.join(layers)
    data += struct.pack('<h', len(layers)) + b''.join(struct.pack('<h', first + i) for i in range(len(layers)))
    write(R + 'img_240/%d.spd' % sprid, data)
    return first + len(layers)


def windows(imgs, first):
    """The window sprites whose parts the code places by hand over touch boxes: 12 the learn-skill
    window (frame 2 a row under the row's box, 184x36 from hw-96; action 1 the cursor), 11 the quest
    panel (frame 1 the button, 70x30 at hw-30, dh-30), 8 the game-over menu (frame 3 an option under
    its box, 195x16 from hw-97; dir 1 the cursor on option i-1) and 40 the return-village list
    (dir 4 the cursor on row i, whose box is 185x16 at hw-95, hh-81+21i)."""
    first = frame_sprite(12, imgs, first, {(0, None): [(png(192, 186, PANEL), 100, 90), None,
                                                      (png(184, 34, PAPER), 96, -3)],
                                           (1, None): [(outline(184, 36, SELECTED), 96, -2)]})
    first = frame_sprite(11, imgs, first, {(0, None): [None, (png(70, 30, BUTTON, '确定'), 30, -90)]})
    first = frame_sprite(8, imgs, first, {(0, None): [None, None, None, (png(195, 16, PANEL), 97, 0)],
                                          (0, 1): [None] + [(outline(195, 16, SELECTED), 97, 42 - 26 * i)
                                                            for i in range(3)]})
    frame_sprite(40, imgs, first, {(0, None): [None, None],
                                   (0, 4): [(outline(185, 16, SELECTED), 95, 81 - 21 * i) for i in range(8)]})


def sprites():
    """Every sprite: actions 0 and 1 (standing, walking) show one image, every other action
    (attacks, skills, hits) another. Images 2n and 2n+1 belong to the n-th sprite."""
    imgs = {}
    heroes = []
    for n, sprid in enumerate(sorted(SPRITES)):
        w, h, idle, act = SPRITES[sprid]
        imgs[2 * n], imgs[2 * n + 1] = png(w, h, idle), png(w, h, act)
        if idle == HERO:
            heroes.append((2 * n, w, h))
        anis = b''.join(struct.pack('<bbbi', a, d, 16, 0 if a < 2 else 16) for a in range(32) for d in range(8))
        data = struct.pack('<i', 256) + anis
        data += struct.pack('<i', 32) + b''.join(struct.pack('<bbi', 1, 1, f // 16) for f in range(32))
        # images stand on their anchor, but the quest mark (50), drawn 45 px over an NPC's feet,
        # hangs from it, below the speech line that starts 65 px up
        dy = 0 if sprid == 50 else h
        data += struct.pack('<i', 2) + b''.join(struct.pack('<hhhh', 2 * n + k, w // 2, dy, 0x0050) for k in (0, 1))
        data += struct.pack('<hhh', 2, 2 * n, 2 * n + 1)
        write(R + 'img_240/%d.spd' % sprid, data)
    windows(imgs, 2 * len(SPRITES))
    sprite_images(imgs)
    # costume<r>.res: for each frame an equipped item asks for, a recoloured hero image
    for row in range(1, 6):
        data = b''
        count = 0
        for frame in range(1, 11):
            shade = (40 + 20 * frame, 60 + 30 * row, 255 - 18 * frame)
            for first, w, h in heroes:
                for k, colour in ((0, shade), (1, tuple(min(255, c + 60) for c in shade))):
                    p = png(w, h, colour)
                    data += struct.pack('<iii', frame, first + k, len(p)) + p
                    count += 1
        write(R + 'img_240/costume%d.res' % row, struct.pack('<i', count) + data)


MAPS = """
1002|E1005 W1901||0@160,112 0@480,112 1@160,368 1@480,368|
1004|W1040 E1500 S1501||4@160,112 4@480,112 4@160,368|
1005|W1002 E1021||2@160,112 2@480,112 2@160,368|153x1
1007|W1013 S1509||38@160,112 38@480,112 39@160,368 39@480,368|
1008|S1505 E1931|15@128,336||
1010|S1014 N1506|||
1013|E1007 S1507||34@160,112 34@480,112 34@160,368 34@480,368|
1014|N1010 S1016 W1905|||
1015|S1017 W2910||36@160,112 36@480,112 36@160,368 36@480,368|
1016|N1014 S1020||7@160,112 7@480,112 7@160,368|
1017|N1015 E1019|||
1018|W1022 N1508|||137x4
1019|W1017 N1022|||
1020|N1016 S1906|||
1021|W1005 N1504|||
1022|E1018 S1019|||
1024|E1025 S1041|||132x5
1025|W1024 E1027|||132x5
1026|W1036||15@160,112 15@480,112 15@160,368|
1027|W1025 E1039||8@160,112 8@480,112 8@160,368|
1030|E1033 S1038|||
1031|N1034 S1907|||133x4
1032|W1039 N1906|||
1033|W1030 S1034 E2049|||
1034|S1031 N1033||14@160,112 14@480,112 14@160,368|
1035|E1040 W1043||13@160,112 13@480,112 13@160,368|
1036|E1026 W1041|||
1038|N1030||15@160,112 15@480,112 15@160,368|
1039|W1027 E1032|24@128,336||
1040|E1004 W1035|||
1041|N1024 E1036 W1932||9@160,112 9@480,112 9@160,368|
1043|E1035 N1808|||
1045|S1808 N1907|||134x3
1500|W1004 S1502||5@160,112 5@480,112 5@160,368|
1501|N1004 S1503|||131x3
1502|N1500 E1905|||
1503|N1501 E1504|||131x3
1504|S1021 W1503|||
1505|N1008 E1506|||
1506|S1010 W1505|||
1507|N1013 S1508||37@160,112 37@480,112 37@160,368 37@480,368|
1508|S1018 N1507|||137x4
1509|N1007 S1937||40@160,112 40@480,112 40@160,368 40@480,368|
1808|S1043 N1045|||
1901|E1002 S1902|6@128,144 17@224,144 4@416,144 5@512,144||
1902|N1901 W1903|3@128,144||
1903|E1902 N1904|2@128,144 30@224,144 18@416,144||
1904|S1903|0@128,144 1@224,144 7@416,144 8@512,144||
1905|E1014 W1502|9@128,144 10@224,144 12@416,144 13@512,144 14@128,336 19@224,336 20@320,336 17@416,336 18@512,336||
1906|N1020 S1032|11@128,144 23@224,144 21@416,144 22@512,144 17@128,336 18@224,336||
1907|N1031 S1045|25@128,144 26@224,144 27@416,144 28@512,144 29@128,336 16@224,336 17@320,336 18@416,336||
1931|W1008 N3092||67@255,180|
1932|E1041||65@320,200|
1937|N1509||69@240,200 69@400,200|
2046|E2054 W2055||18@160,112 18@480,112 18@160,368 18@480,368|
2047|E2048 S2057||22@160,112 22@480,112 22@160,368 22@480,368|
2048|W2047 S2908|||
2049|W1033 E2058||17@160,112 17@480,112 17@160,368 17@480,368|
2050|N2051 E2063|||136x3
2051|S2050 N2061||32@160,112 32@480,112 32@160,368 32@480,368|
2053|E2056 N3095||33@160,112 33@480,112 33@160,368 33@480,368|
2054|W2046 N2062|||
2055|E2046 N2059||20@160,112 20@480,112 20@160,368|
2056|W2053 E2061||30@160,112 30@480,112 30@160,368 30@480,368|
2057|N2047 S2933|||
2058|W2049 S2060|31@128,336 34@224,336 36@320,336||
2059|S2055 N2060||21@160,112 21@480,112 21@160,368 21@480,368|
2060|N2058 S2059||19@160,112 19@480,112 19@160,368 19@480,368|
2061|S2051 W2056||45@160,112 45@480,112 45@160,368 45@480,368|
2062|S2054 N2908|||
2063|W2050 S2064|||136x3
2064|N2063 S2910|||136x3
2908|N2048 S2062|32@128,144 33@224,144 35@416,144 37@512,144 17@128,336 18@224,336||
2910|E1015 N2064|60@128,144 61@224,144 62@416,144 63@512,144 65@128,336 17@224,336 18@320,336||
2933|N2057||66@320,200|
3068|S3069|||
3069|N3068 E3070||26@160,112 26@480,112 26@160,368 26@480,368|
3070|W3069 E3071||29@160,112 29@480,112 29@160,368 29@480,368|
3071|W3070 E3072||25@160,112 25@480,112 25@160,368 25@480,368|
3072|W3071 E3073 S3081|||
3073|W3072 N3074 S3082||27@160,112 27@480,112 27@160,368 27@480,368|
3074|S3073 E3075||42@160,112 42@480,112 42@160,368 42@480,368|
3075|W3074 E3076|||
3076|W3075 E3077|||135x5
3077|W3076 E3078|||135x5
3078|W3077 E3080|||135x5
3080|W3078||68@320,200|
3081|N3072 S3083||23@160,112 23@480,112 23@160,368 23@480,368|
3082|N3073 S3084||41@160,112 41@480,112 41@160,368 41@480,368|
3083|N3081 W3095||24@160,112 24@480,112 24@160,368 24@480,368|
3084|N3082 E3085||31@160,112 31@480,112 31@160,368 31@480,368|
3085|W3084 E3086|||
3086|W3085 E3087|||
3087|W3086 E3088|31@128,336 31@224,336 31@320,336 31@416,336 31@512,336||
3088|W3087 N3089|31@128,336 31@224,336 31@320,336 31@416,336 31@512,336||
3089|S3088 E3090|||
3090|W3089 E4107|||
3092|S1931 N3093|39@128,144 40@224,144 45@416,144||
3093|S3092 E3094|44@128,144 52@224,144 55@416,144 56@512,144 57@128,336 58@224,336 59@320,336 17@416,336 18@512,336||
3094|W3093 E3095|38@128,336 49@224,336 53@320,336 54@416,336||
3095|S2053 E3083 W3094|41@128,144 42@224,144 43@416,144 46@512,144||
4096|S4102 N4911||64@160,112|
4097|E4104 N4106||57@160,112 57@480,112 57@160,368 57@480,368|
4098|W4101 E4110 S4911|||138x6
4099|S4107 E4108|||
4100|S4106 N4935|||
4101|E4098 N4112|||
4102|N4096 W4105|||
4103|S4111 N4114||48@160,112 48@480,112 48@160,368 48@480,368|
4104|W4097 E4105|||
4105|E4102 W4104|||
4106|S4097 N4100|||
4107|W3090 N4099|||
4108|W4099 E4114|||
4109|S4116 N4934|||
4110|W4098 N4115|73@128,336 73@224,336 73@320,336 73@416,336 73@512,336||
4111|N4103 S4112|||
4112|S4101 N4111|||
4113|S4115 E4117|73@128,336 73@224,336 73@320,336 73@416,336 73@512,336||
4114|S4103 W4108|||
4115|S4110 N4113|73@128,336 73@224,336 73@320,336 73@416,336 73@512,336||
4116|N4109 S4117||55@160,112 55@480,112 55@160,368 55@480,368|
4117|W4113 N4116||52@160,112 52@480,112 52@160,368 52@480,368|
4911|S4096 N4098|67@128,144 68@224,144 69@416,144 70@512,144 71@128,336 72@224,336 17@320,336 18@416,336||
4934|S4109||70@280,290|
4935|S4100||71@320,200|
"""

EDGES = {'E': ((608, 176, 640, 304), 0, (64, 240)), 'W': ((0, 176, 32, 304), 2, (576, 240)),
         'N': ((256, 0, 384, 32), 1, (320, 416)), 'S': ((256, 448, 384, 480), 3, (320, 64))}


def maps():
    """res/<map>.smd for the 126 maps: 40x30 open ground with a blocked rock in the top-left
    corner and a blocked border, open only where a link lies, since walkers test the tiles around
    them and expect them inside the map; one link per world-map neighbour, and the NPCs, mobs and
    quest spawners it needs."""
    objects = set()
    for line in MAPS.strip().splitlines():
        no, links, npcs, mobs, objs = line.split('|')
        w, h = 40, 30
        tiles = bytearray(w * h)
        attrs = bytearray(w * h)
        rock = [(x, y) for y in (2, 3) for x in (2, 3)]
        border = [(x, y) for y in range(h) for x in range(w) if x in (0, w - 1) or y in (0, h - 1)]
        boxes = [EDGES[link[0]][0] for link in links.split()]
        for x, y in rock + border:
            if not any(b[0] <= x * 16 < b[2] and b[1] <= y * 16 < b[3] for b in boxes):
                tiles[y * w + x] = 1
                attrs[y * w + x] = 0x80
        data = struct.pack('<hhhbb', int(no), w, h, 0, 0) + bytes(tiles) + bytes(w * h) + bytes(attrs)
        spawners = []
        for o in objs.split():
            oid, n = o.split('x')
            spawners += [int(oid)] * int(n)
            objects.add(int(oid))
        data += struct.pack('<h', len(spawners))
        data += b''.join(struct.pack('<hhh7b', o, 320, 240, 0, 0, 0, 0, 0, 0, 0) for o in spawners)
        data += struct.pack('<h', 0)
        links = links.split()
        data += struct.pack('<h', len(links))
        for link in links:
            box, d, arrive = EDGES[link[0]]
            data += struct.pack('<8h', int(link[1:]), arrive[0], arrive[1], d, *box)

        def actors(text, d):
            out = []
            for a in text.split():
                aid, xy = a.split('@')
                x, y = xy.split(',')
                out.append(struct.pack('<5h', int(aid), int(x), int(y), d, 2))
            return struct.pack('<h', len(out)) + b''.join(out)
        data += actors(npcs, 3) + actors(mobs, 4)
        write(ASSETS + 'res/%s.smd' % no, data)
    sheet = Image.new('RGB', (256, 256), GROUND)
    ImageDraw.Draw(sheet).rectangle((16, 0, 31, 15), fill=BLOCKED)
    write(R + 'l1_0.png', encoded(sheet))
    write(R + 'l2_0.png', png(256, 256, BLOCKED))
    pack('object.res', [png(16, 16, PRESSED if i in objects else DISABLED) for i in range(200)])


if __name__ == '__main__':
    logos()
    launch()
    menus()
    new_game()
    hud()
    info_menus()
    sprites()
    maps()
    sounds()
