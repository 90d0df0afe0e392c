#!/usr/bin/env python3
"""Swap resource type ids 0x01 and 0x04 of package 0x7f after `aapt package`.

Usage: python3 tools/res-retype.py RES_APK R_DIR

The app's code expects anim = 0x7f01xxxx and attr = 0x7f04xxxx, but aapt1 insists
that type 0x01 is attr ("First type is not attr!").  res/values/public.xml therefore
pins attr at 0x7f01xxxx and anim at 0x7f04xxxx, and this script swaps the two type
ids afterwards in:
  * RES_APK (zip from `aapt package -F`, rewritten in place): resources.arsc and every
    compiled binary XML entry; every entry keeps its name, order and compression method;
  * every R.java below R_DIR (recursively).

Run it exactly ONCE per fresh aapt output: the swap is its own inverse, so a second
run would undo it.  It is only refused when some binary XML file uses app attrs.

All structures are little-endian; every chunk starts with ResChunk_header
{type u16, headerSize u16, size u32}.  Anything unexpected fails loudly.
"""
import os
import re
import struct
import sys
import zipfile

PKG = 0x7f
SWAP = {0x01: 0x04, 0x04: 0x01}        # anim <-> attr type ids of package 0x7f

RES_STRING_POOL_TYPE = 0x0001
RES_TABLE_TYPE = 0x0002
RES_XML_TYPE = 0x0003
RES_XML_START_ELEMENT_TYPE = 0x0102
RES_XML_CDATA_TYPE = 0x0104
RES_XML_RESOURCE_MAP_TYPE = 0x0180
RES_TABLE_PACKAGE_TYPE = 0x0200
RES_TABLE_TYPE_TYPE = 0x0201
RES_TABLE_TYPE_SPEC_TYPE = 0x0202

# Res_value dataTypes whose data is a resource id:
# TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE.
ID_VALUE_TYPES = (0x01, 0x02, 0x07, 0x08)
NO_ENTRY = 0xFFFFFFFF
FLAG_SPARSE = 0x01                     # ResTable_type.flags
FLAG_COMPLEX = 0x0001                  # ResTable_entry.flags
FLAG_COMPACT = 0x0008                  # ResTable_entry.flags (never written by aapt1)
SORTED_FLAG = 0x01                     # ResStringPool_header.flags


class RetypeError(Exception):
    pass


def u32(buf, off):
    return struct.unpack_from('<I', buf, off)[0]


def swap_id(rid):
    """0x7f01xxxx <-> 0x7f04xxxx; any other id is returned unchanged."""
    if rid >> 24 == PKG and (rid >> 16) & 0xff in SWAP:
        return (rid & 0xff00ffff) | (SWAP[(rid >> 16) & 0xff] << 16)
    return rid


def fix_id(buf, off):
    struct.pack_into('<I', buf, off, swap_id(u32(buf, off)))


def fix_value(buf, off):
    """Res_value {size u16, res0 u8, dataType u8, data u32}: swap data if it is an id."""
    if buf[off + 3] in ID_VALUE_TYPES:
        fix_id(buf, off + 4)


def chunks(buf, start, end):
    """Yield (offset, type, headerSize, size) of the consecutive chunks in buf[start:end]."""
    off = start
    while off < end:
        ctype, hsize, size = struct.unpack_from('<HHI', buf, off)
        if hsize < 8 or size < hsize or off + size > end:
            raise RetypeError('bad chunk 0x%04x at offset %d' % (ctype, off))
        yield off, ctype, hsize, size
        off += size
    if off != end:
        raise RetypeError('chunks overrun their parent at offset %d' % off)


# ---------------------------------------------------------------- resources.arsc

def swap_type_names(buf, sp):
    """Type-strings ResStringPool_header {header, stringCount u32 @8, styleCount u32 @12,
    flags u32 @16, stringsStart u32 @20, stylesStart u32 @24}, then stringCount u32
    string offsets at headerSize.  Name i belongs to type id i+1, so swapping offsets
    0 and 3 renames the types; this works for UTF-8 and UTF-16 pools alike."""
    ctype, hsize = struct.unpack_from('<HH', buf, sp)
    count, styles, flags = struct.unpack_from('<III', buf, sp + 8)
    if ctype != RES_STRING_POOL_TYPE:
        raise RetypeError('typeStrings does not point at a string pool')
    if count < 4:
        raise RetypeError('type-strings pool has only %d entries, need >= 4' % count)
    if styles:
        raise RetypeError('type-strings pool unexpectedly has styles')
    a, b = sp + hsize, sp + hsize + 12
    buf[a:a + 4], buf[b:b + 4] = buf[b:b + 4], buf[a:a + 4]
    struct.pack_into('<I', buf, sp + 16, flags & ~SORTED_FLAG)   # no longer sorted


def retype_type_chunk(buf, off, hsize):
    """ResTable_type {header, id u8 @8, flags u8 @9, reserved u16 @10, entryCount u32 @12,
    entriesStart u32 @16, config @20}; the entry offset array follows at headerSize:
    entryCount u32 (NO_ENTRY = absent), or with FLAG_SPARSE entryCount
    ResTable_sparseTypeEntry {idx u16, offset/4 u16}.  Offsets are relative to
    entriesStart."""
    flags = buf[off + 9]
    count, entries_start = struct.unpack_from('<II', buf, off + 12)
    if flags & ~FLAG_SPARSE:
        raise RetypeError('unsupported ResTable_type flags 0x%02x' % flags)
    if flags & FLAG_SPARSE:
        offsets = [struct.unpack_from('<H', buf, off + hsize + 4 * i + 2)[0] * 4
                   for i in range(count)]
    else:
        offsets = [o for o in struct.unpack_from('<%dI' % count, buf, off + hsize)
                   if o != NO_ENTRY]
    for rel in offsets:
        e = off + entries_start + rel
        # ResTable_entry {size u16, flags u16, key u32}
        esize, eflags = struct.unpack_from('<HH', buf, e)
        if eflags & FLAG_COMPACT:
            raise RetypeError('compact entries are not supported')
        if eflags & FLAG_COMPLEX:
            # ResTable_map_entry = ResTable_entry + parent u32 @8 + count u32 @12, then
            # count x ResTable_map {name u32 (an attr id), Res_value} at e + size.
            fix_id(buf, e + 8)
            m = e + esize
            for _ in range(u32(buf, e + 12)):
                fix_id(buf, m)
                fix_value(buf, m + 4)
                m += 12
        else:
            fix_value(buf, e + esize)   # simple entry: a Res_value follows the entry


def retype_package(buf, pkg, hsize, size):
    """ResTable_package {header, id u32 @8, name char16[128] @12, typeStrings u32 @268,
    lastPublicType u32 @272, keyStrings u32 @276, lastPublicKey u32 @280, ...}; children
    at headerSize: the two string pools, then per type one TYPE_SPEC chunk followed by
    its TYPE chunks (one per configuration)."""
    swap_type_names(buf, pkg + u32(buf, pkg + 268))
    groups = []                          # [type id, start, end] of spec + its type chunks
    for off, ctype, chs, csize in chunks(buf, pkg + hsize, pkg + size):
        if ctype not in (RES_TABLE_TYPE_SPEC_TYPE, RES_TABLE_TYPE_TYPE):
            continue
        tid = SWAP.get(buf[off + 8], buf[off + 8])
        buf[off + 8] = tid               # ResTable_typeSpec/ResTable_type: id u8 @8
        if ctype == RES_TABLE_TYPE_SPEC_TYPE:
            groups.append([tid, off, off + csize])
            continue
        if not groups or groups[-1][0] != tid or groups[-1][2] != off:
            raise RetypeError('type chunk id %d does not follow its type spec' % tid)
        groups[-1][2] = off + csize
        retype_type_chunk(buf, off, chs)
    # Put the groups back in ascending id order.  Android's loaders (ResTable,
    # LoadedArsc) index types by id and only need each TYPE chunk after its TYPE_SPEC,
    # but aapt writes ids ascending and some readers may assume it, so keep that.
    for (_, _, end), (_, start, _) in zip(groups, groups[1:]):
        if end != start:
            raise RetypeError('type chunks are not contiguous in the package')
    if groups:
        start, end = groups[0][1], groups[-1][2]
        buf[start:end] = b''.join(bytes(buf[s:e]) for _, s, e in sorted(groups))


def retype_arsc(data):
    """ResTable_header {header, packageCount u32}; children: global string pool, packages."""
    buf = bytearray(data)
    ctype, hsize, size = struct.unpack_from('<HHI', buf, 0)
    if ctype != RES_TABLE_TYPE or size != len(buf):
        raise RetypeError('resources.arsc is not a resource table')
    packages = [c for c in chunks(buf, hsize, size)
                if c[1] == RES_TABLE_PACKAGE_TYPE and u32(buf, c[0] + 8) == PKG]
    if len(packages) != 1:
        raise RetypeError('expected one package 0x7f, found %d' % len(packages))
    retype_package(buf, packages[0][0], packages[0][2], packages[0][3])
    return bytes(buf)


# ---------------------------------------------------------------- binary XML

def is_binary_xml(data):
    return len(data) >= 8 and struct.unpack_from('<HHI', data, 0) == (RES_XML_TYPE, 8, len(data))


def retype_xml(data, name):
    """ResXMLTree_header, then chunks: string pool, resource map, namespace/element/CDATA
    nodes.  Nodes start with ResXMLTree_node {header, lineNumber u32, comment u32}; the
    node-specific extension follows at headerSize."""
    buf = bytearray(data)
    for off, ctype, chs, csize in chunks(buf, 8, len(buf)):
        if ctype == RES_XML_RESOURCE_MAP_TYPE:
            # uint32 attr ids, one per attribute-name string index.  In aapt's output
            # app attrs are 0x7f01xxxx; they all move together and keep their order.
            for p in range(off + chs, off + csize, 4):
                if u32(buf, p) >> 16 == (PKG << 8) | 0x04:
                    raise RetypeError('%s: resource map holds 0x7f04xxxx ids; '
                                      'already retyped?' % name)
                fix_id(buf, p)
        elif ctype == RES_XML_START_ELEMENT_TYPE:
            # ResXMLTree_attrExt {ns u32, name u32, attributeStart u16 @8,
            # attributeSize u16 @10, attributeCount u16 @12, idIndex, classIndex, styleIndex}
            ext = off + chs
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(acount):
                # ResXMLTree_attribute {ns u32, name u32, rawValue u32, typedValue Res_value}
                fix_value(buf, ext + astart + i * asize + 12)
        elif ctype == RES_XML_CDATA_TYPE:
            fix_value(buf, off + chs + 4)   # ResXMLTree_cdataExt {data u32, typedData}
    return bytes(buf)


# ---------------------------------------------------------------- apk and R.java

def retype_apk(path):
    """Return the rewritten entries of the apk as [(ZipInfo, data)]."""
    out, seen_arsc = [], False
    with zipfile.ZipFile(path) as zin:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == 'resources.arsc':
                if info.compress_type != zipfile.ZIP_STORED:
                    raise RetypeError('resources.arsc is compressed')
                data, seen_arsc = retype_arsc(data), True
            elif is_binary_xml(data):
                data = retype_xml(data, info.filename)
            out.append((info, data))
    if not seen_arsc:
        raise RetypeError('%s has no resources.arsc' % path)
    return out


def write_apk(path, entries):
    """Write the entries in their order, each with its old compression method."""
    tmp = path + '.retype-tmp'
    try:
        with zipfile.ZipFile(tmp, 'w', compresslevel=9) as zout:
            for old, data in entries:
                info = zipfile.ZipInfo(old.filename, old.date_time)
                info.compress_type = old.compress_type
                info.external_attr = old.external_attr
                info.create_system = old.create_system
                info.comment = old.comment
                zout.writestr(info, data)
        os.replace(tmp, path)
    finally:
        if os.path.exists(tmp):
            os.remove(tmp)


HEX_ID = re.compile(r'\b(0[xX]7[fF]0)([14])([0-9a-fA-F]{4})\b')
INT_ARRAY = re.compile(r'int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}')


def retype_r_java(text, path):
    """Swap every hex literal 0x7f01XXXX <-> 0x7f04XXXX; decimal ints (styleable indices)
    stay.  Styleable arrays are not re-sorted, as their index constants point into them.
    Android walks these arrays in step with sorted XML attributes and style bags, so
    they must stay ascending; they only hold attrs (0x0101xxxx framework ones sorting
    first, then app attrs that all move from 0x7f01 to 0x7f04 together), so the order
    survives.  Checked anyway."""
    text = HEX_ID.sub(lambda m: m.group(1) + '%d' % SWAP[int(m.group(2))] + m.group(3), text)
    for m in INT_ARRAY.finditer(text):
        ids = [int(x, 16) for x in re.findall(r'0[xX]([0-9a-fA-F]+)', m.group(2))]
        if ids != sorted(ids):
            raise RetypeError('%s: styleable %s is no longer ascending' % (path, m.group(1)))
    return text


def main(argv):
    if len(argv) != 3:
        sys.stderr.write('usage: %s RES_APK R_DIR\n' % argv[0])
        return 2
    apk, r_dir = argv[1], argv[2]
    r_files = sorted(os.path.join(d, f) for d, _, fs in os.walk(r_dir) for f in fs if f == 'R.java')
    if not r_files:
        raise RetypeError('no R.java below %s' % r_dir)
    # Transform everything in memory first, so a failure leaves all files untouched.
    entries = retype_apk(apk)
    r_texts = []
    for path in r_files:
        with open(path, encoding='utf-8', newline='') as f:
            r_texts.append((path, retype_r_java(f.read(), path)))
    write_apk(apk, entries)
    for path, text in r_texts:
        with open(path, 'w', encoding='utf-8', newline='') as f:
            f.write(text)
    return 0


if __name__ == '__main__':
    try:
        sys.exit(main(sys.argv))
    except (RetypeError, struct.error, zipfile.BadZipFile) as e:
        sys.exit('res-retype: error: %s' % e)
