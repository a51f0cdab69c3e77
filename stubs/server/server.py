#!/usr/bin/env python3
"""Stand-in for the app's backend: the HTTP API that com.example.config.api.ApiService declares
(paths under /buggyjs/, signed by com.example.config.adapter.RequestInterceptor), plus the media
files and terms page its answers point at. Python 3 standard library only; all state in memory.

Profiles are seeded from data/girls.json; everything else (likes, chat messages, unlocks, coins,
reports) starts empty and lives per device id (the deviceId query parameter the interceptor adds).
A new user has 0 coins. There is no store behind it, so purchase reports are refused.
Every /buggyjs/ request must carry the checksum the interceptor computes, else HTTP 403.

  python3 stubs/server/server.py --port 8787     (--port 0: a free port, printed on the first line)

Admin endpoints for tests only (the app never calls them): POST /test/grant {deviceId, coins},
POST /test/message {deviceId, authorId, content} (a profile writes to the user), POST /test/call
{deviceId, authorId} (she calls the user: told once, in the next chat-list poll), GET /test/reports.
"""
import argparse
import hashlib
import json
import os
import struct
import threading
import time
import xml.etree.ElementTree as ET
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
STRINGS = os.path.join(HERE, "..", "..", "src", "main", "res", "values", "strings_net.xml")
VERSION = "1.0.67"
GET_SUFFIX = "42"

TABS = ["call", "meet", "love", "message", "profile"]
PRICES = {"coinsPerWhatsapp": 50, "coinsPerUnlockPhoto": 20, "coinsPerChat": 10, "coinsPerVideoCall": 60}
GIFTS = [{"name": n, "coins": c} for n, c in (("flower", 10), ("ring", 50), ("shoes", 80), ("ball", 100),
                                                 ("ferrari", 300), ("yacht", 500), ("villa", 800), ("castle", 1000))]
FREE_MESSAGES = 3        # free messages per profile before each costs coinsPerChat
FREE_MATCHES = 3         # free video-call matches per user ("unlimited" skips the count)
RATING_REWARD = 20       # coins for the rating task (free-coin item id 0), once per user
DAILY_HELLO = 3          # like-messages a day
with open(os.path.join(HERE, "data", "words.json"), encoding="utf-8") as _f:
    WORDS = json.load(_f)   # {language: {word: English word}} for the translate call
AD_SWITCH = {"placements": ["ukulive_native_1"], "adNum": 3, "times": 4, "type": "facebook", "ifShow": True}  # the ad slot (AdModel)
SPECIAL_SECONDS = 24 * 3600  # the limited offer runs this long from each product-list answer
RATING_OFFERED = True    # the store offers the rating task (vipFlag)
VIDEO_APP_ID, VIDEO_APP_SIGN = 1700000001, "5b2f9c0d7e3a41c6a8d90e1f2b3c4d5e"  # the video engine's credentials
PAY_ALERTS = ["whatsapp"]  # unlocks that show the pay alert first while coins are short
POPUP_CLOSES = 3         # buy popup closes before it reloads the products (maxSeconds)
MATCH_RETRY_SECONDS = 5  # a refused match is asked again after this long (countdownWindow)
CALL_HISTORY_MINUTES = 30  # the Call tab shows this much of its chat history (maxVideoSeconds)
FREE_POSTS = 1           # a locked girl's first posts show before her lock (reviewLevel)


def sku(id, goods, title, kind, num, price, **extra):
    """A product with every field the app's SkuModel has."""
    return dict({"id": id, "goodsId": goods, "title": title, "type": kind, "num": num, "price": price,
                 "oriPrice": price, "desc": title, "discount": 0, "imageUrl": "", "status": "on", "createTime": 0,
                 "updateTime": 0, "expireTime": 0, "bestOffer": False, "mostHot": False, "ifDefault": False,
                 "ifSubScribe": False, "ifSpecial": False, "extraCoins": 0}, **extra)


PRODUCTS = {
    "VIP": [sku(1, "vip_week", "VIP 1 week", "VIP", 7, 4.99, ifDefault=True)],
    "SUB_VIP": [sku(2, "vip_month_sub", "VIP monthly", "SUB_VIP", 30, 14.99, ifSubScribe=True)],
    "coins": [sku(3, "coins_100", "100 Coins", "Coins", 100, 0.99, ifDefault=True),
              sku(4, "coins_600", "600 Coins", "Coins", 600, 4.99, extraCoins=100, mostHot=True)],
}
SPECIAL = sku(5, "vip_week_special", "VIP 1 week special", "VIP", 7, 1.99, oriPrice=4.99, ifSpecial=True)


def project_strings():
    """hel_name and sfs as the app holds them (they enter the checksum)."""
    root = ET.parse(STRINGS).getroot()
    return {e.get("name"): (e.text or "") for e in root.findall("string")}


def md5(s):
    return hashlib.md5(s.encode("utf-8")).hexdigest()


def png(name):
    """An 8x8 solid-colour PNG, the colour taken from the name."""
    r, g, b = hashlib.md5(name.encode()).digest()[:3]
    raw = b"".join(b"\x00" + bytes([r, g, b]) * 8 for _ in range(8))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 8, 8, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


class State:
    def __init__(self, girls):
        self.lock = threading.RLock()
        self.girls = {g["authorId"]: g for g in girls}
        self.order = [g["authorId"] for g in girls]
        self.users = {}
        self.chats = {}          # (deviceId, authorId) -> {"chatId", "messages": [...]}
        self.next_chat = 1
        self.next_msg = 1
        self.reports = []        # feedback, author reports, resource errors, purchase attempts

    def user(self, dev):
        if dev not in self.users:
            self.users[dev] = {"coins": 0, "vipUntil": 0, "liked": [], "whatsapp": [], "photos": [],
                               "tasks": [], "matches": 0, "token": "", "info": {}, "hello": [0, ""],
                               "log": []}
        return self.users[dev]

    def chat(self, dev, author):
        key = (dev, author)
        if key not in self.chats:
            self.chats[key] = {"chatId": self.next_chat, "messages": []}
            self.next_chat += 1
        return self.chats[key]

    def add_message(self, dev, author, from_id, to_id, content, msg_type, remaining, reason):
        c = self.chat(dev, author)
        m = {"id": self.next_msg, "chatId": c["chatId"], "index": len(c["messages"]) + 1, "fromId": from_id,
             "toId": to_id, "content": content, "msgType": msg_type or "text", "sendTime": int(time.time() * 1000),
             "remainingMsgNum": remaining, "reason": reason, "read": from_id == dev}
        self.next_msg += 1
        c["messages"].append(m)
        return m


class Api:
    """One method per call; each takes (state, deviceId, params, base) and returns (status, body)."""

    def __init__(self, state):
        self.s = state

    # -- helpers
    def girl_json(self, g, u, base):
        aid = g["authorId"]
        pics = [g["avatar"]] + g.get("photos", [])
        unlocked = aid in u["whatsapp"]
        return {"authorId": aid, "udid": g["udid"], "nickname": g["nickname"], "age": g["age"],
                "locale": g["locale"], "gender": g["gender"], "type": g["type"], "description": g["description"],
                "avatar": base + g["avatar"],
                "avatarList": [{"url": base + p, "w": 8, "h": 8} for p in pics],
                "liked": aid in u["liked"], "locked": aid not in u["photos"],
                "unLockWhatsappNum": unlocked, "whatsAppNum": g["whatsAppNum"] if unlocked else "",
                "likeCount": g["likeCount"] + sum(aid in v["liked"] for v in self.s.users.values()),
                "level": g["level"], "replyRate": g["replyRate"], "giftInfo": {"giftInfoList": self.gifts(g)},
                "video": bool(g.get("video")),
                "resourceList": [{"coverList": [base + g["avatar"]], "playUrlList": [base + g["video"]],
                                  "link": base + g["video"]}] if g.get("video") else []}

    def gifts(self, g):
        """Her gifts by name, in the gift list's order: those in her data and those sent to her in chats."""
        got = dict(g["gifts"])
        for (dev, aid), c in self.s.chats.items():
            for m in c["messages"]:
                if aid == g["authorId"] and m["msgType"] == "gift" and m["fromId"] == dev:
                    name = json.loads(m["content"]).get("name")
                    got[name] = got.get(name, 0) + 1
        return [{"name": x["name"], "num": got[x["name"]]} for x in GIFTS if got.get(x["name"])]

    def page(self, ids, p, base, u):
        off, lim = int(p.get("offset", 0) or 0), int(p.get("limit", 10) or 10)
        return {"code": 0, "msg": "ok", "itemList": [self.girl_json(self.s.girls[i], u, base) for i in ids[off:off + lim]]}

    def vip(self, u):
        return u["vipUntil"] > time.time() * 1000

    def charge(self, u, coins, reason="spend"):
        if coins < 0 or u["coins"] < coins:
            return False
        u["coins"] -= coins
        self.coin_log(u, -coins, reason)
        return True

    def coin_log(self, u, coins, reason):
        """The user's coin record (newest last): every change of the balance with its reason."""
        u["log"].append({"coins": coins, "reason": reason, "time": int(time.time() * 1000)})

    def record(self, kind, dev, p):
        self.s.reports.append(dict(p, kind=kind, deviceId=dev, time=int(time.time() * 1000)))
        return 200, {"code": 0, "msg": "recorded"}

    # -- config, profiles, likes
    def config(self, dev, p, base):
        u = self.s.user(dev)
        likes_me = [a for a in self.s.order if self.s.girls[a].get("likesYou")]
        return 200, {"code": 0, "msg": "ok", "data": {
            "indexTabList": TABS, "prices": PRICES, "giftList": GIFTS, "termsUrl": base + "/terms.html",
            "freeMessages": FREE_MESSAGES, "dailyHello": DAILY_HELLO, "ratingReward": RATING_REWARD,
            "coins": u["coins"], "vipUntil": u["vipUntil"], "likeMeCount": len(likes_me),
            "adSwitch": AD_SWITCH, "vipFlag": RATING_OFFERED,
            "launchId": VIDEO_APP_ID, "appSign": VIDEO_APP_SIGN, "payAlertWindowList": PAY_ALERTS,
            "maxSeconds": POPUP_CLOSES, "countdownWindow": MATCH_RETRY_SECONDS, "maxVideoSeconds": CALL_HISTORY_MINUTES,
            "lastUpdateTime": SPECIAL_SECONDS, "reviewLevel": FREE_POSTS, "redirection": {"bundleId": ""}}}

    def girls(self, dev, p, base):
        page = int(p.get("page", 0) or 0)
        return 200, self.page(self.s.order, {"offset": page * 10, "limit": 10}, base, self.s.user(dev))

    def likes(self, dev, p, base):
        u = self.s.user(dev)
        return 200, self.page(list(reversed(u["liked"])), p, base, u)

    def likeme(self, dev, p, base):
        u = self.s.user(dev)
        return 200, self.page([a for a in self.s.order if self.s.girls[a].get("likesYou")], p, base, u)

    def like(self, dev, p, base):
        u, g = self.s.user(dev), self.find(p.get("authorId", ""))
        if g is None:
            return 200, {"code": 404, "msg": "no such profile"}
        aid = g["authorId"]
        if aid not in u["liked"]:
            u["liked"].append(aid)
        return 200, {"code": 0, "msg": "liked"}

    def match(self, dev, p, base):
        u = self.s.user(dev)
        area = p.get("area", "")
        pool = [a for a in self.s.order if not area or self.s.girls[a]["locale"] == area] or self.s.order
        if p.get("limitType") != "unlimited" and u["matches"] >= FREE_MATCHES and not self.vip(u):
            return 200, {"code": 2, "msg": "no free matches left", "data": None}
        g = self.s.girls[pool[u["matches"] % len(pool)]]
        u["matches"] += 1
        gj = self.girl_json(g, u, base)
        return 200, {"code": 0, "msg": "ok", "data": {
            "girlId": g["authorId"], "nickname": g["nickname"], "age": g["age"], "locale": g["locale"],
            "gender": g["gender"], "avatar": gj["avatar"], "avatarList": gj["avatarList"], "videoCallType": "video",
            "coins": PRICES["coinsPerVideoCall"], "remainTimes": max(0, FREE_MATCHES - u["matches"])}}

    # -- unlocks and coins
    def whatsapp(self, dev, p, base):
        u, g = self.s.user(dev), self.find(p.get("authorId", ""))
        if g is None:
            return 200, {"code": 404, "msg": "no such profile", "data": ""}
        aid = g["authorId"]
        if aid not in u["whatsapp"]:
            if not self.charge(u, PRICES["coinsPerWhatsapp"], "coinsPerWhatsapp"):
                return 200, {"code": 2, "msg": "not enough coins", "data": ""}
            u["whatsapp"].append(aid)
        return 200, {"code": 0, "msg": "ok", "data": g["whatsAppNum"]}

    def charge_coins(self, dev, p, base):
        """Gifts, photo unlocks (reason coinsPerUnlockPhoto: at its price, once per profile), ..."""
        u, aid, reason = self.s.user(dev), p.get("authorId", ""), p.get("reason", "")
        photo = reason == "coinsPerUnlockPhoto"
        if photo and aid in u["photos"]:
            return 200, {"code": 0, "msg": "already unlocked", "coins": u["coins"]}
        if not self.charge(u, PRICES[reason] if photo else int(p.get("coins", 0) or 0), reason or "gift"):
            return 200, {"code": 2, "msg": "not enough coins", "coins": u["coins"]}
        if photo:
            u["photos"].append(aid)
        self.s.reports.append(dict(p, kind="charge", deviceId=dev))
        return 200, {"code": 0, "msg": "ok", "coins": u["coins"]}

    def add_coins(self, dev, p, base):
        u, task = self.s.user(dev), p.get("id", "")
        if task != "0" or int(p.get("num", 0) or 0) != RATING_REWARD:
            return 200, {"code": 1, "msg": "unknown task", "coins": u["coins"]}
        if task in u["tasks"]:
            return 200, {"code": 3, "msg": "already claimed", "coins": u["coins"]}
        u["tasks"].append(task)
        u["coins"] += RATING_REWARD
        self.coin_log(u, RATING_REWARD, "rating")
        return 200, {"code": 0, "msg": "ok", "coins": u["coins"]}

    def coins_log(self, dev, p, base):
        return 200, {"code": 0, "msg": "ok", "data": self.s.user(dev)["log"][::-1]}

    def products(self, dev, p, base):
        special = dict(SPECIAL, expireTime=int(time.time() * 1000) + SPECIAL_SECONDS * 1000)
        return 200, dict(PRODUCTS, VIP=PRODUCTS["VIP"] + [special], code=0, msg="ok")

    def purchase(self, dev, p, base):
        self.s.reports.append(dict(p, kind="purchase", deviceId=dev))
        return 200, {"code": 402, "msg": "purchase not verified: no store behind this server"}

    # -- chat
    def send(self, dev, p, base):
        u, g = self.s.user(dev), self.find(p.get("toId", ""))
        if g is None:
            return 200, {"code": 404, "msg": "no such profile"}
        aid = g["authorId"]
        sent = [m for m in self.s.chat(dev, aid)["messages"] if m["fromId"] == dev]
        free_left = FREE_MESSAGES - len(sent)
        if p.get("msgType") == "like":
            day = time.strftime("%Y-%m-%d")
            hello = u["hello"] if u["hello"][1] == day else [0, day]
            if hello[0] >= DAILY_HELLO:
                return 200, {"code": 4, "msg": "daily hello limit reached"}
            u["hello"] = [hello[0] + 1, day]
        elif free_left <= 0 and not self.vip(u) and not self.charge(u, PRICES["coinsPerChat"], "coinsPerChat"):
            return 200, {"code": 2, "msg": "not enough coins"}
        remaining = max(0, free_left - 1)
        m = self.s.add_message(dev, aid, dev, aid, p.get("content", ""), p.get("msgType"), remaining,
                               "" if remaining else "Free messages used: %d coins each" % PRICES["coinsPerChat"])
        return 200, {"code": 0, "msg": "ok", "data": m}

    def history(self, dev, p, base):
        aid = p.get("authorId", "")
        c = self.s.chat(dev, aid)
        before = int(p.get("lastMsgId", 0) or 0)
        msgs = [m for m in reversed(c["messages"]) if not before or m["id"] < before]
        off, lim = int(p.get("offset", 0) or 0), int(p.get("limit", 20) or 20)
        items = msgs[off:off + lim] if not before else msgs[:lim]
        for m in items:
            m["read"] = True
        sent = sum(1 for m in c["messages"] if m["fromId"] == dev)
        remaining = max(0, FREE_MESSAGES - sent)
        return 200, {"code": 0, "msg": "ok", "itemList": items, "remainingMsgNum": remaining,
                     "reason": "" if remaining else "Free messages used: %d coins each" % PRICES["coinsPerChat"],
                     "latestContent": c["messages"][-1] if c["messages"] else None}

    def find(self, key):
        """A profile by author id, or by udid (the chat girls' pages ask by udid)."""
        return self.s.girls.get(key) or next((g for g in self.s.girls.values() if g["udid"] == key), None)

    def author(self, dev, p, base):
        g = self.find(p.get("authorId", ""))
        if g is None:
            return 200, {"code": 404, "msg": "no such profile", "data": None}
        return 200, {"code": 0, "msg": "ok", "data": self.girl_json(g, self.s.user(dev), base)}

    def author_videos(self, dev, p, base):
        """Her page's posts: each photo a "picture", then her video; ids are authorId * 10 + n."""
        g = self.find(p.get("authorId", ""))
        if g is None:
            return 200, {"code": 404, "msg": "no such profile", "data": []}
        n0 = int(g["authorId"]) * 10
        posts = [{"id": n0 + i, "type": "picture", "coverList": [base + ph], "tagList": []}
                 for i, ph in enumerate(g.get("photos", []))]
        if g.get("video"):
            posts.append({"id": n0 + len(posts), "type": "video", "coverList": [base + g["avatar"]],
                          "playUrlList": [base + g["video"]], "tagList": [{"name": "video"}]})
        return 200, {"code": 0, "msg": "ok", "data": posts}

    def author_unlock(self, dev, p, base):
        """Her private posts: free for a VIP user, refused otherwise."""
        u, g = self.s.user(dev), self.find(p.get("authorId", ""))
        if g is None:
            return 200, {"code": 404, "msg": "no such profile"}
        if not self.vip(u):
            return 200, {"code": 2, "msg": "VIP only"}
        if g["authorId"] not in u["photos"]:
            u["photos"].append(g["authorId"])
        return 200, {"code": 0, "msg": "unlocked"}

    def translate(self, dev, p, base):
        """Word by word through data/words.json: into English from the listed languages, or from English
        into a listed target language; unknown words stay as they are."""
        text, target = p.get("q", ""), p.get("target", "en")
        tables = list(WORDS.items()) if target == "en" else \
            [("en", {v: k for k, v in WORDS.get(target, {}).items()})]
        source, out = target, []
        for word in text.split():
            core = word.strip(",.!?").lower()
            for lang, table in tables:
                if core in table:
                    source, word = lang, word.lower().replace(core, table[core])
                    break
            out.append(word)
        return 200, {"data": {"translations": [{"translatedText": " ".join(out), "detectedSourceLanguage": source}]}}

    @staticmethod
    def preview(content):
        """The list shows a message's text: the "text" of a JSON message body, else the body as sent."""
        try:
            body = json.loads(content)
        except ValueError:
            return content
        return body.get("text") or content if isinstance(body, dict) else content

    def chat_list(self, dev, p, base):
        u = self.s.user(dev)
        rows = []
        for (d, aid), c in self.s.chats.items():
            if d != dev or not c["messages"]:
                continue
            last, g = c["messages"][-1], self.s.girls[aid]
            rows.append({"chatId": c["chatId"], "content": self.preview(last["content"]), "index": last["index"],
                         "lastMsgFromUid": last["fromId"], "msgId": last["id"], "sendTime": last["sendTime"],
                         "type": last["msgType"], "unread": sum(1 for m in c["messages"] if not m["read"]),
                         "user": {k: v for k, v in self.girl_json(g, u, base).items()
                                  if k in ("age", "avatar", "avatarList", "description", "gender", "locale",
                                           "nickname", "type", "udid", "unLockWhatsappNum", "whatsAppNum")}
                         | {"id": aid}})
        rows.sort(key=lambda r: r["msgId"], reverse=True)
        off, lim = int(p.get("offset", 0) or 0), int(p.get("limit", 20) or 20)
        # likes not yet told to this device come once, for the in-app banner and badge
        seen = u.setdefault("likeMeSeen", [])
        new_likes = [a for a in self.s.order if self.s.girls[a].get("likesYou") and a not in seen]
        seen.extend(new_likes)
        caller = self.find(u.pop("call", ""))   # a call /test/call set up comes once
        return 200, {"code": 0, "msg": "ok", "count": len(rows), "itemList": rows[off:off + lim],
                     "unread": sum(r["unread"] for r in rows),
                     "likeMeList": [self.girl_json(self.s.girls[a], u, base) for a in new_likes],
                     "videoCallGirl": caller and self.girl_json(caller, u, base)}

    # -- reports and user
    def feedback(self, dev, p, base):
        if len(p.get("content", "")) < 10:
            return 200, {"code": 1, "msg": "feedback too short"}
        return self.record("feedback", dev, p)

    def report_author(self, dev, p, base):
        return self.record("author", dev, p)

    def resource_error(self, dev, p, base):
        return self.record("resource", dev, p)

    def refresh_url(self, dev, p, base):
        url = p.get("url", "")
        path = urlsplit(url).path
        known = any(path in (g["avatar"], g.get("video")) or path in g.get("photos", []) for g in self.s.girls.values())
        if not known:
            return 200, {"code": 404, "msg": "unknown resource", "data": ""}
        return 200, {"code": 0, "msg": "ok", "data": "%s%s?t=%d" % (base, path, int(time.time() * 1000))}

    def token(self, dev, p, base):
        self.s.user(dev)["token"] = p.get("token", "")
        return 200, {"code": 0, "msg": "token saved"}

    def call(self, dev, p, base):
        g = self.find(p.get("authorId", ""))
        if g is None:
            return 200, {"code": 404, "msg": "no such profile"}
        return self.record("call", dev, dict(p, authorId=g["authorId"]))

    def user_info(self, dev, p, base):
        self.s.user(dev)["info"] = p
        return 200, {"code": 0, "msg": "ok"}


ROUTES = {
    ("GET", "config"): "config", ("GET", "girls"): "girls", ("GET", "likes"): "likes",
    ("GET", "likeme"): "likeme", ("POST", "like"): "like", ("POST", "match"): "match",
    ("POST", "whatsapp"): "whatsapp",
    ("POST", "coins/charge"): "charge_coins", ("POST", "coins/add"): "add_coins", ("GET", "coins/log"): "coins_log",
    ("GET", "products"): "products", ("POST", "purchase"): "purchase",
    ("GET", "author"): "author", ("GET", "author/videos"): "author_videos", ("POST", "author/unlock"): "author_unlock",
    ("POST", "translate"): "translate",
    ("POST", "chat/send"): "send", ("GET", "chat/history"): "history", ("GET", "chat/list"): "chat_list",
    ("POST", "report/feedback"): "feedback", ("POST", "report/author"): "report_author",
    ("POST", "report/resource"): "resource_error", ("GET", "resource/refresh"): "refresh_url",
    ("POST", "user/token"): "token", ("POST", "user/info"): "user_info", ("POST", "call"): "call",
}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        pass

    def reply(self, status, body, ctype="application/json"):
        data = json.dumps(body).encode() if ctype == "application/json" else body
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(data)

    def params(self):
        url = urlsplit(self.path)
        q = dict(parse_qsl(url.query, keep_blank_values=True))
        p = dict(q)
        n = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(n).decode("utf-8") if n else ""
        if body and "json" in (self.headers.get("Content-Type") or ""):
            p.update({k: str(v) for k, v in json.loads(body).items()})
        elif body:
            p.update(parse_qsl(body, keep_blank_values=True))
        return url.path, p, q

    def signed(self, path, p):
        """The checksum over the query parameters the interceptor adds (a form field may repeat a name)."""
        s = self.server.strings
        suffix = GET_SUFFIX if self.command == "GET" else s["sfs"]
        text = (self.command.lower() + path + p.get("deviceId", "") + s["hel_name"] + VERSION
                + p.get("locale", "") + p.get("ts", "") + suffix)
        return "checksum" in p and p["checksum"] == md5(text)

    def handle_any(self):
        path, p, q = self.params()
        state, base = self.server.state, "http://127.0.0.1:%d" % self.server.server_address[1]
        with state.lock:
            if path.startswith("/buggyjs/"):
                name = ROUTES.get((self.command, path[len("/buggyjs/"):]))
                if name is None:
                    return self.reply(404, {"code": 404, "msg": "no such call"})
                if not self.signed(path, q):
                    return self.reply(403, {"code": 403, "msg": "bad checksum"})
                return self.reply(*getattr(self.server.api, name)(q.get("deviceId", ""), p, base))
            if path == "/test/grant" and self.command == "POST":
                u = state.user(p["deviceId"])
                u["coins"] += int(p.get("coins", 0))
                if "vipDays" in p:
                    u["vipUntil"] = int((time.time() + 86400 * int(p["vipDays"])) * 1000)
                return self.reply(200, {"code": 0, "coins": u["coins"]})
            if path == "/test/message" and self.command == "POST":
                m = state.add_message(p["deviceId"], p["authorId"], p["authorId"], p["deviceId"],
                                      p.get("content", ""), p.get("msgType", "text"), 0, "")
                return self.reply(200, {"code": 0, "data": m})
            if path == "/test/call" and self.command == "POST":
                state.user(p["deviceId"])["call"] = p["authorId"]
                return self.reply(200, {"code": 0})
            if path == "/test/reports":
                return self.reply(200, {"code": 0, "reports": state.reports})
            if path == "/test/user":
                return self.reply(200, {"code": 0, "data": state.user(p.get("deviceId", ""))})
        if path == "/terms.html":
            return self.reply(200, b"<html><body><h1>Terms</h1><p>Terms of use.</p></body></html>", "text/html")
        if path.startswith("/media/") and path.endswith(".png"):
            return self.reply(200, png(path), "image/png")
        if path.startswith("/media/") and path.endswith(".mp4"):
            return self.reply(200, b"\x00" * 64, "video/mp4")   # placeholder bytes, not a playable video
        return self.reply(404, {"code": 404, "msg": "not found"})

    do_GET = do_POST = do_HEAD = handle_any


def main():
    ap = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    ap.add_argument("--port", type=int, default=8787)
    ap.add_argument("--girls", default=os.path.join(HERE, "data", "girls.json"))
    args = ap.parse_args()
    with open(args.girls, encoding="utf-8") as f:
        girls = json.load(f)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.state = State(girls)
    server.api = Api(server.state)
    server.strings = project_strings()
    print(server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
