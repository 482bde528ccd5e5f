#!/usr/bin/python3
"""Writes the game's placeholder art and data files under src/main/assets and src/main/res.

Every image is one solid shape in a colour that tells its kind (background, panel, button,
pressed button, icon, hero, mob ...) with a word on buttons. Packs and sprites are written in the
formats that szutil reads (little-endian). Needs Debian's python3-pil; run from the project root.
"""
import io
import os
import struct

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
    out = io.BytesIO()
    img.save(out, 'PNG', optimize=True)
    return out.getvalue()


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


def spd(sprid, image_no, w, h, actions=32, dirs=8, frames=16):
    """A sprite whose every (action, dir) plays `frames` frames of one layer, image image_no."""
    anis = b''.join(struct.pack('<bbbi', a, d, frames, 0) for a in range(actions) for d in range(dirs))
    data = struct.pack('<i', actions * dirs) + anis
    data += struct.pack('<i', frames) + b''.join(struct.pack('<bbi', 1, 1, 0) for _ in range(frames))
    data += struct.pack('<i', 1) + struct.pack('<hhhh', image_no, w // 2, h, 0x0050)
    data += struct.pack('<hh', 1, image_no)
    write(R + 'img_240/%d.spd' % sprid, data)


def logos():
    write('src/main/res/drawable/logo0.png', png(800, 480, LOGO))
    write('src/main/res/drawable/logo1.png', png(800, 480, (140, 30, 40)))


def launch():
    image('BG.png', 400, 240, BACKGROUND)
    for i in range(27):
        if i <= 4:
            image('TITLE/%d.png' % i, 400, 240, BACKGROUND)
        elif i == 5:
            image('TITLE/5.png', 240, 40, PANEL)
        elif i <= 15:
            image('TITLE/%d.png' % i, 200, 60, PANEL)
        else:
            image('TITLE/%d.png' % i, 24, 24, LOGO)
    image('anykey.png', 160, 16, BACKGROUND, '点击屏幕开始')
    pack('ui.res', [png(40, 40, PANEL), png(80, 20, ICON), png(22, 11, ICON, '+ +'),
                    png(12, 12, PRESSED)])
    touch = {0: (90, 90, PANEL), 1: (30, 30, BUTTON), 6: (60, 60, BUTTON, '攻击'),
             7: (28, 28, ICON), 8: (28, 28, ICON), 9: (40, 20, BUTTON, '切换'),
             10: (20, 20, ICON, '1'), 11: (20, 20, ICON, '2'), 12: (60, 60, PRESSED)}
    for i in range(21):
        if 2 <= i <= 5:
            spec = (90, 90, PRESSED)
        elif i >= 13:
            spec = (28, 28, PANEL)
        else:
            spec = touch[i]
        image('touch/%d.png' % i, *spec)
    image('back.png', 40, 20, BUTTON, '返回')
    image('back1.png', 40, 20, PRESSED, '返回', TEXT_DARK)


if __name__ == '__main__':
    logos()
    launch()
    sprite_images({0: png(40, 40, LOGO)})
    spd(53, 0, 40, 40)
